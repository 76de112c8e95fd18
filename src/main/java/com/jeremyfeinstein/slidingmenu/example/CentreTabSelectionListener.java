/*
 * Reads activity.pager on every selection instead of capturing it, so the pager must exist before
 * any tab is selected, and a pager assigned later is the one moved.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

/**
 * Tab listener for the centre list: selecting a tab moves the pager to that tab's position, and
 * reselecting or unselecting does nothing.
 */
final class CentreTabSelectionListener implements ActionBar.TabListener {

	private CentreListActivity activity;
	
	CentreTabSelectionListener(CentreListActivity cla)
	{
		activity = cla;
	}
	
	public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragTrans)
	{
	}
		
	public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragTrans)
	{
		// Tab positions map one to one onto pages: the third tab (position 2) shows page 2, so
		// tabs and pages must be added in the same order.
		activity.pager.setCurrentItem(tab.getPosition());
	}
	
	public final void onTabUnselected(ActionBar.Tab tab,	FragmentTransaction fragTrans)
	{
	}
	
}
