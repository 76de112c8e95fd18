/*
 * Runs CPR lookups off the calling thread on one shared worker. Each call fills a new
 * CprLookupTask with the mode, CPR number and context, then hands it to the pool.
 */
package com.gu.support;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

	// *******************************************************************
	// CLASS VARIABLES
	// *******************************************************************
	private static ExecutorService executor = Executors.newFixedThreadPool(1);

	// *******************************************************************
	// STATIC PUBLIC
	// *******************************************************************

	public static void runInBackground(int mode, String cprNumber, Context context) {
		CprLookupTask task = new CprLookupTask();
		task.cprNumber = cprNumber;
		task.mode = mode;
		task.context = context;
		// The pool has one thread, so tasks run one at a time in the order they were submitted and
		// two lookups never overlap. The fields are set before execute, which makes them visible
		// to the worker thread.
		executor.execute(task);
	}

}
