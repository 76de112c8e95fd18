/*
 * Negative-button listener for the no-municipal-election alert. onClick runs no code of its own,
 * so pressing the button just closes the dialog.
 */
package com.gu.tabs;

import android.content.DialogInterface;

final class NoMunDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{

	NoMunDialogClickListener(ElectionTypeListener listener)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
