/*
 * Supplies five candidate-list pages to a ViewPager. Each getItem call builds a new
 * CandidateListFragment whose tab index follows from the page position.
 */
package com.gu.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class ElectionPagerAdapter extends FragmentPagerAdapter
{

	private int electionIndex;

	public ElectionPagerAdapter(FragmentManager fm, int index, int caller)
	{
		super(fm);
		electionIndex = index;
	}

	public final int getCount()
	{
		return 5;
	}

	public final Fragment getItem(int position)
	{
		CandidateListFragment fragment;
		// Pages 0 to 3 use tab indexes 0 to 3, and page 4 uses index 5. Positions outside 0 to 4
		// return null, and getCount keeps the pager inside that range.
		switch(position)
		{
		case 0:
			fragment = new CandidateListFragment(0, 0);
			break;

		case 1:
			fragment = new CandidateListFragment(1, 0);
			break;

		case 2:
			fragment = new CandidateListFragment(2, electionIndex);
			break;

		case 3:
			fragment = new CandidateListFragment(3, electionIndex);
			break;

		case 4:
			fragment = new CandidateListFragment(5, electionIndex);
			break;

		default:
			fragment = null;
			break;
		}
		return fragment;
	}
}
