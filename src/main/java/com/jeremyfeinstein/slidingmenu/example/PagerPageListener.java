package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.view.ViewPager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class PagerPageListener
  extends ViewPager.SimpleOnPageChangeListener
{
  private ViewPagerActivity activity;

  PagerPageListener(ViewPagerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageSelected(int position) {
    // The first page can be swiped anywhere to open the menu; every other page only at the margin.
    switch (position)
    {
    case 0:
      this.activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
      break;
    default:
      this.activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
    }
  }

}
