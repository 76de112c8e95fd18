/*
 * Moves CandidateTabFragment's pager to the page whose index matches the selected tab. Unselect
 * and reselect do nothing. This is the tab-to-page half of the link; TabPageChangeListener handles
 * page-to-tab.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;

final class TabSelectionListener
  implements TabListener
{
  private CandidateTabFragment candidateFragment;

  TabSelectionListener(CandidateTabFragment candidateFragment)
  {
    this.candidateFragment = candidateFragment;
  }

  public final void onTabSelected(Tab selectedTab, FragmentTransaction ft)
  {
    this.candidateFragment.pager.setCurrentItem(selectedTab.getPosition());
  }

  public final void onTabUnselected(Tab tab, FragmentTransaction ft)
  {
  }

  public final void onTabReselected(Tab tab, FragmentTransaction ft)
  {
  }
}
