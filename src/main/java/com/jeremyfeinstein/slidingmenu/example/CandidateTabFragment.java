/*
 * Shows candidate lists in a pager under five action-bar tabs: all candidates, then four
 * governorates. onViewCreated switches the host's action bar to tab mode, clears its old tabs,
 * sets a faded background and gives the pager an ElectionPagerAdapter. It then adds tabs whose
 * labels depend on Strings.language. Tabs and pages are linked both ways: TabSelectionListener
 * moves the pager to the selected tab's index, and TabPageChangeListener selects the tab at the
 * shown page's index. For that reason pager and actionBar are package fields that both listeners
 * read.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.SherlockFragment;
import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.gu.tabs.ElectionPagerAdapter;
import com.gu.tabs.NonSwipeableViewPager;

public final class CandidateTabFragment extends SherlockFragment
{
  NonSwipeableViewPager pager;
  ActionBar actionBar;
  private Tab tab;

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.activity_candidate_tab_list, null);
  }

  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // The action bar belongs to the host activity, so the tab mode and tabs set here stay on it
    // after this fragment's view is gone.
    this.actionBar = getSherlockActivity().getSupportActionBar();
    this.actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
    // A view built again adds its five tabs again, so the bar's old ones go first.
    this.actionBar.removeAllTabs();
    setHasOptionsMenu(true);

    // Must be assigned before any tab is added, because adding a selected tab can call
    // TabSelectionListener, which reads this field.
    this.pager = ((NonSwipeableViewPager)view.findViewById(R.id.candidateTabListPager));

    FragmentManager fm = getSherlockActivity().getSupportFragmentManager();

    RelativeLayout rl = (RelativeLayout)this.getView().findViewById(R.id.candidateTabListMainContainer);
    Drawable d = getResources().getDrawable(R.drawable.newbg);
    // Alpha runs from 0 to 255, so 40 draws the background at about 16 percent opacity.
    d.setAlpha(40);
    rl.setBackgroundDrawable(d);

    TabPageChangeListener tabPageChangeListener = new TabPageChangeListener(this);
    this.pager.setOnPageChangeListener(tabPageChangeListener);
    this.pager.setAdapter(new ElectionPagerAdapter(fm, 0, 0));

    TabSelectionListener tabListener = new TabSelectionListener(this);
    String allCandidates;
    String gov1;
    String gov2;
    String gov3;
    String gov5;
    // Both branches use governorate numbers 1, 2, 3 and 5 in that order, so tab index 4 shows
    // governorate 5.
    if (Strings.language == 1) {
      allCandidates = Strings.getString("AllCandidates");
      gov1 = Strings.getArabicGovernorateAlt(1);
      gov2 = Strings.getArabicGovernorateAlt(2);
      gov3 = Strings.getArabicGovernorateAlt(3);
      gov5 = Strings.getArabicGovernorateAlt(5);
    } else {
      allCandidates = Strings.getString("AllCandidates");
      gov1 = Strings.getEnglishGovernorateLabel(1);
      gov2 = Strings.getEnglishGovernorateLabel(2);
      gov3 = Strings.getEnglishGovernorateLabel(3);
      gov5 = Strings.getEnglishGovernorateLabel(5);
    }

    this.tab = this.actionBar.newTab().setText(allCandidates).setTabListener(tabListener);
    // Each tab's index must equal its pager page index, since both listeners map one directly to
    // the other. Only this first tab is added selected, so the bar starts on index 0.
    this.actionBar.addTab(this.tab, 0, true);

    this.tab = this.actionBar.newTab().setText(gov1).setTabListener(tabListener);
    this.actionBar.addTab(this.tab, 1, false);

    this.tab = this.actionBar.newTab().setText(gov2).setTabListener(tabListener);
    this.actionBar.addTab(this.tab, 2, false);

    this.tab = this.actionBar.newTab().setText(gov3).setTabListener(tabListener);
    this.actionBar.addTab(this.tab, 3, false);

    this.tab = this.actionBar.newTab().setText(gov5).setTabListener(tabListener);
    this.actionBar.addTab(this.tab, 4, false);
  }

}
