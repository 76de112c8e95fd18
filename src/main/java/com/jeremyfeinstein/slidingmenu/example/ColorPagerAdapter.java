/*
 * Builds one page fragment for each color resource up front, five in all, in the order of
 * colorIds. getCount and getItem read that list, so the pager has five pages and a position
 * indexes the list directly.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.example.fragments.ColorFragment;

import java.util.ArrayList;

public final class ColorPagerAdapter extends FragmentPagerAdapter
{
  private final int[] colorIds = { R.color.red, R.color.green, R.color.blue, R.color.white, R.color.black };
  private ArrayList fragments = new ArrayList();

  public ColorPagerAdapter(ViewPagerActivity activity, FragmentManager fm)
  {
    super(fm);
    for (int id : colorIds) {
      this.fragments.add(new ColorFragment(id)); }
  }

  public final int getCount() {
    return this.fragments.size();
  }

  public final Fragment getItem(int position) {
    return (Fragment)this.fragments.get(position);
  }

}
