/*
 * Two-page pager adapter: position 0 builds a FindByCprFragment and position 1 builds a
 * FindByBlockFragment, with a new instance on every getItem call. Any other position gives null,
 * and getCount of 2 keeps the pager from asking for one.
 */
package com.gu.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter
{

	public MainPagerAdapter(FragmentManager fm)
	{
		super(fm);
	}

	public final int getCount()
	{
		return 2;
	}

	public final Fragment getItem(int position)
	{
		SherlockFragment fragment;
		switch(position)
		{
		case 0:
			fragment = new FindByCprFragment();
			break;

		case 1:
			fragment = new FindByBlockFragment();
			break;

		default:
			fragment = null;
			break;
		}
		return fragment;
	}
}
