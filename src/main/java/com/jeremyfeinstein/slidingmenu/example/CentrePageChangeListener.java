package com.jeremyfeinstein.slidingmenu.example;

/**
 * Page listener for the centre list pager that reports page changes to the activity's tab bar.
 */
final class CentrePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
	private CentreListActivity activity;

	CentrePageChangeListener(CentreListActivity cla)
	{
		activity = cla;
	}

	// Keeps the selected action bar tab in step with the shown page
	@Override
	public final void onPageSelected(int page){
		super.onPageSelected(page);
		activity.actionBar.setSelectedNavigationItem(page);
	}
}
