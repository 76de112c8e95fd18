/*
 * Cancel handler for the centre map dialog: removes the fragment tagged "mapFrag", then clears the
 * owner's map so the next open sets up the marker again, and dismisses the dialog.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.DialogInterface;
import android.support.v4.app.FragmentTransaction;

import com.gu.support.ThemedAlertDialog;

final class MapDialogCancelListener implements DialogInterface.OnCancelListener {
	private  CentreDetailFragment owner;
	
	 MapDialogCancelListener(CentreDetailFragment owner, ThemedAlertDialog mapDialog) {
		this.owner=owner;
		this.dialog = mapDialog;
	}
	@Override
	public final void onCancel(DialogInterface d) {
    	 
    	 
    	FragmentTransaction ftr = owner.getActivity().getSupportFragmentManager().beginTransaction();
 		// The owner's activity must still be attached, because both the transaction and the lookup
 		// go through it.
 		ftr.remove(owner.getActivity().getSupportFragmentManager().findFragmentByTag("mapFrag"));
 		ftr.commit();
 		owner.map=null;
 		dialog.dismiss();
    }
	private final ThemedAlertDialog dialog;

}
