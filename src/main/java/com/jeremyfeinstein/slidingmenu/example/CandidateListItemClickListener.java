/*
 * Handles taps on rows of the candidate list dialog; the constructor takes the owning fragment but
 * keeps no reference, and a tap changes nothing.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class CandidateListItemClickListener implements AdapterView.OnItemClickListener {
 
	CandidateListItemClickListener(CentreDetailFragment centreDetailFragment) {
		
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         
     }
 }
