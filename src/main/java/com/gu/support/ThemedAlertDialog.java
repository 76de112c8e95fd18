/*
 * An alert dialog that, once created, recolours its title text and the divider under the title
 * with the app's main colour.
 */
package com.gu.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gu.elections.main.R;

/**
 * 
 * <p>
 *Description: This class handles displaying custom theme for the AlertDailog.
 */

public final class ThemedAlertDialog extends AlertDialog {
	public ThemedAlertDialog(Context context) {
		super(context);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = this.getContext().getResources();
		res.getColor(android.R.color.holo_orange_light);
		// The title and divider are platform views, so their ids are looked up by name in the
		// android package. This must happen after super.onCreate has built the layout, or the
		// views would not be found. When a name does not resolve to a view, the null checks skip
		// that step and leave the default look.
		int titleId = res.getIdentifier("alertTitle", "id", "android");
		TextView dialogTitle = (TextView) this.findViewById(titleId);
		if (dialogTitle != null) {
			dialogTitle.setTextColor(res.getColor(R.color.mainappcolor));
		}

		int dividerTitleId = res.getIdentifier("titleDivider", "id", "android");
		View dividerTitle = findViewById(dividerTitleId);
		if (dividerTitle != null) {
			dividerTitle.setBackgroundColor(res.getColor(R.color.mainappcolor));
		}

	}
}
