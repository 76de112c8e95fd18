/*
 * Supplies the four pages of the centre list pager, giving every page fragment the same pageType.
 * Index 0 is CentreListFragment, 1 MuharraqFragment, 2 NorthernFragment and 3 SouthTabFragment.
 * FragmentPagerAdapter calls getItem only for a position it has no fragment for yet.
 */
package com.gu.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
	private int pageType = 1;
	
	public TabsPagerAdapter(FragmentManager fm, int pageType) {
        super(fm);
        this.pageType = pageType;
	}
	 
	@Override
	public Fragment getItem(int index) {
 
		SherlockFragment fragment = null;
		
        switch (index) {
        case 0:
            fragment = new CentreListFragment(pageType);
            break;
        case 1:
        	fragment = new MuharraqFragment(pageType);
        	break;
        case 2:
        	fragment = new NorthernFragment(pageType);
        	break;
        case 3:
        	fragment = new SouthTabFragment(pageType);
            break;
        }
 
        // Any index outside 0 to 3 would return null; getCount of 4 keeps the pager inside that
        // range.
        return fragment;		
	}

	@Override
	public int getCount() {
		return 4;
	}

}
