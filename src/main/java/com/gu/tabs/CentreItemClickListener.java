/*
 * Forwards a tap on a centre row to CentreListFragment.openCentre with the row position. That
 * position indexes the same centres list the adapter draws from.
 */
package com.gu.tabs;

import android.view.View;
import android.widget.AdapterView;

final class CentreItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	private CentreListFragment fragment;

	CentreItemClickListener(CentreListFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		fragment.openCentre(position);
	}
}
