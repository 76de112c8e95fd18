package com.jeremyfeinstein.slidingmenu.example;

import android.content.DialogInterface;

/**
 * Does nothing on click. Pressing "Ok" still closes the alert.
 */
final class ParElectionDialogListener2 implements DialogInterface.OnClickListener {

	ParElectionDialogListener2(CentreDetailFragment centreDetailFragment) {
		
	}
	@Override
	public final void onClick(DialogInterface dialog,int id){
		
	 }
}
