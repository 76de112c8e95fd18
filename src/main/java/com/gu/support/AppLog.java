/*
 * Sends debug, error and info messages to the Android log under one fixed tag. A single static
 * switch gates all of them.
 */
package com.gu.support;

import android.util.Log;

/**
 * 
 * <p>
 *Description: This Class provides functionalities to log.
 */
public final class AppLog {

	// *******************************************************************
	// CONSTANTS
	// *******************************************************************
	private static final String TAG = "Elec2014";

	/**
	 * Every method checks this first, and false drops all messages. Nothing here ever changes it,
	 * so logging is always on.
	 */
	private static Boolean enabled = true;

	// *******************************************************************
	// STATIC PUBLIC METHODS
	// *******************************************************************
	public static void debug(Object o) {
		if (enabled) {
			// A null argument is passed on as a null message instead of calling toString on it.
			Log.d(TAG, o != null ? o.toString() : null);
		}
	}

	public static void error(Object o) {
		if (enabled) {
			Log.e(TAG, o != null ? o.toString() : null);
		}
	}

	public static void info(Object o) {
		if (enabled) {
			Log.i(TAG, o != null ? o.toString() : null);
		}
	}

}
