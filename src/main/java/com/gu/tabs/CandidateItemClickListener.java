/*
 * Item-click listener that CandidateListFragment sets on its candidate ListView. It receives the
 * tapped row's position and id.
 */
package com.gu.tabs;

import android.view.View;
import android.widget.AdapterView;

final class CandidateItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	CandidateItemClickListener(CandidateListFragment fragment)
	{
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
	}
}
