/*
 * Shows five color pages in a ViewPager built in code. PagerPageListener switches the sliding
 * menu's touch mode as pages change, so the menu opens from anywhere only on the first page.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ViewPagerActivity extends BaseActivity
{
  public ViewPagerActivity()
  {
    super(R.string.viewpager);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ViewPager pager = new ViewPager(this);
    // A pager created in code has no id, and FragmentPagerAdapter needs its container id to tag
    // page fragments, so a fixed id is derived from the string.
    pager.setId("VP".hashCode());
    pager.setAdapter(new ColorPagerAdapter(this, getSupportFragmentManager()));
    setContentView(pager);
    pager.setOnPageChangeListener(new PagerPageListener(this));
    pager.setCurrentItem(0);
    // setCurrentItem(0) on a fresh pager fires no page change, so page 0's touch mode is set
    // directly here.
    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
  }
}
