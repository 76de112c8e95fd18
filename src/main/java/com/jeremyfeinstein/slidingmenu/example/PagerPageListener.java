package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.view.O;

final class PagerPageListener
  implements O
{
  private ViewPagerActivity activity;

  PagerPageListener(ViewPagerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a(int position) {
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
