/*
 * Forwards a tapped row's position to MuharraqFragment.showCentre, which uses it as an index into
 * the fragment's centres list.
 */
package com.gu.tabs;

import android.view.View;
import android.widget.AdapterView;

final class MuharraqItemClickListener implements AdapterView.OnItemClickListener {
	private MuharraqFragment owner;

	MuharraqItemClickListener(MuharraqFragment muharraqFragment) {
		this.owner = muharraqFragment;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.owner.showCentre(position);
	}
}
