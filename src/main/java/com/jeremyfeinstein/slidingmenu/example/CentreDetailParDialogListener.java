/*
 * Empty click handler whose constructor ignores the CentreDetailFragment passed in, so nothing
 * ties the listener to that fragment.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.DialogInterface;

/**
 * Does nothing on click. Pressing "Ok" still closes the alert.
 */
final class CentreDetailParDialogListener implements DialogInterface.OnClickListener {

	CentreDetailParDialogListener(CentreDetailFragment centreDetailFragment) {
		
	}
	@Override
	public final void onClick(DialogInterface dialog,int id){
		
	 }
}
