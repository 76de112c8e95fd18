package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.view.ViewPager;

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
    // The first page passes 1 to f, and every other page passes 0.
    switch (position)
    {
    case 0:
      this.activity.getSlidingMenu().f(1);
      break;
    default:
      this.activity.getSlidingMenu().f(0);
    }
  }

}
