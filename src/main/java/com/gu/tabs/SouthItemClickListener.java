/*
 * Passes the list position of a tapped centre row to SouthTabFragment.openCentreInfo, which opens
 * that centre's information screen.
 */
package com.gu.tabs;

import android.view.View;
import android.widget.AdapterView;

final class SouthItemClickListener implements AdapterView.OnItemClickListener {

	private SouthTabFragment fragment;
	
	SouthItemClickListener(SouthTabFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.openCentreInfo(position);
	}

}
