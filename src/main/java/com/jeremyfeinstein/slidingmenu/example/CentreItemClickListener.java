/*
 * Passes the tapped row's index to GovtListFragment.openCentreScreen, which decides what that row
 * opens.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class  CentreItemClickListener implements AdapterView.OnItemClickListener {

	private GovtListFragment owner;
	
	CentreItemClickListener(GovtListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {

		owner.openCentreScreen(index);
	}

}
