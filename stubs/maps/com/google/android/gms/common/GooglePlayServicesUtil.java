/*
 * Stand-in for Google Play services' GooglePlayServicesUtil, which can't be had here. It reports
 * the services as present; only a test's own call to setStatus says otherwise.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private static int status = ConnectionResult.SUCCESS;

    /** For tests: the status that the device's services report from now on. */
    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        // Returns only what setStatus stored and never looks at the device, unlike Google Play
        // services, which checks the installed services.
        return status;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        String message = errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ? "Google Play services must be updated."
                : errorCode == ConnectionResult.SERVICE_DISABLED ? "Google Play services is disabled."
                : "Google Play services is missing.";
        return new AlertDialog.Builder(activity).setTitle("Google Play services").setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
