/*
 * A Runnable that logs its CPR number, then passes the context, mode and CPR number the caller set
 * to ElectionDb.updateCandidateImage.
 */
package com.gu.support;

import android.content.Context;

import com.gu.db.dao.ElectionDb;

public final class CprLookupTask implements Runnable {

	// *******************************************************************
	// INSTANCE VARIABLES
	// *******************************************************************
	public Context context;

	/**
	 * All three fields must be set before run, because they go straight through to ElectionDb
	 * unchecked.
	 */
	public String cprNumber;

	public int mode;

	@Override
	public void run() {
		AppLog.info("The task is made to run with CPR Number " + cprNumber);
		ElectionDb.updateCandidateImage(context, mode, cprNumber);
	}

}
