/*
 * Forwards a tapped row's position to NorthernFragment.showCentre, which uses it as an index into
 * the fragment's centres list.
 */
package com.gu.tabs;

import android.view.View;
import android.widget.AdapterView;

final class NorthernItemClickListener implements AdapterView.OnItemClickListener {
	private NorthernFragment owner;

	NorthernItemClickListener(NorthernFragment northernFragment) {
		this.owner = northernFragment;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.owner.showCentre(position);
	}
}
