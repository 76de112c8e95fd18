package com.jeremyfeinstein.slidingmenu.example;

final class TabPageChangeListener extends android.support.v4.b.a_2
{
  private CandidateTabFragment tabFragment;

  TabPageChangeListener(CandidateTabFragment tabFragment)
  {
    this.tabFragment = tabFragment;
  }

  @Override
  public final void a(int position) {
    super.a(position);
    // Keeps the selected tab in step with the page being shown.
    this.tabFragment.actionBar.setSelectedNavigationItem(position);
  }
}
