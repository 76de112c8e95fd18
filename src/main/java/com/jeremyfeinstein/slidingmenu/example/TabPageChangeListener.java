/*
 * Keeps the action bar's selected tab in step with the pager: when a page is selected, the tab
 * with the same index is selected.
 */
package com.jeremyfeinstein.slidingmenu.example;

final class TabPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
  private CandidateTabFragment tabFragment;

  TabPageChangeListener(CandidateTabFragment tabFragment)
  {
    this.tabFragment = tabFragment;
  }

  @Override
  public final void onPageSelected(int position) {
    super.onPageSelected(position);
    this.tabFragment.actionBar.setSelectedNavigationItem(position);
  }
}
