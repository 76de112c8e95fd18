/*
 * Holds one row's title and icon resource, which SampleListAdapter reads when it fills a row.
 */
package com.jeremyfeinstein.slidingmenu.example;

final class SampleListItem
{
  public String title;
  public int icon;

  public SampleListItem(SampleListFragment sampleListFragment, String title, int icon)
  {
    this.title = title;
    this.icon = android.R.drawable.ic_menu_search;
  }
}
