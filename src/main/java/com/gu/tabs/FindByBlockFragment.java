/*
 * Looks up a polling centre from a block number typed by the user, using only the local
 * ElectionDb. A click on the search button hides the keyboard, rejects empty input, parses the
 * text as an int and opens CentreInformationActivity with the matching centre. Any input that does
 * not give a centre, including text that is not a number, ends in a "no centre found" dialog. A
 * touch listener on the same button swaps its background colour on press and on release.
 */
package com.gu.tabs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.db.beans.CentreBean;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.gu.support.ThemedAlertDialog;
import com.jeremyfeinstein.slidingmenu.example.CentreInformationActivity;

public final class FindByBlockFragment extends SherlockFragment implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Set in onActivityCreated only when the language is 2, so onClick looks the field up again
	 * before using it.
	 */
	private EditText blockField;

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Button blockSearchButton = (Button) getView().findViewById(R.id.blockSearchButton);
		blockSearchButton.setOnClickListener(this);
		blockSearchButton.setOnTouchListener(this);
		// Language 2 switches the button, hint and label to English and aligns them left; other
		// languages only set the label text.
		if (Strings.language == 2) {
			blockSearchButton.setText(Strings.getString("FindMyCentre"));
			blockField = (EditText) getView().findViewById(R.id.blockTextField);
			blockField.setHint(Strings.getString("BlockPlaceHolder"));
			blockField.setGravity(Gravity.LEFT);
			TextView enterBlockLabel = (TextView) getView().findViewById(R.id.enterBlockLabel);
			enterBlockLabel.setText("Block No.");
			enterBlockLabel.setGravity(Gravity.LEFT);
		} else {
			((TextView) getView().findViewById(R.id.enterBlockLabel)).setText(Strings.getString("BlockNumber"));
		}
	}

	/**
	 * The only id handled is the search button, and clicks from other views do nothing.
	 */
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.blockSearchButton:
			blockField = (EditText) getView().findViewById(R.id.blockTextField);
			// Any failure to hide the keyboard is ignored so the search still runs.
			try {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(blockField.getWindowToken(), 0);
			} catch (Exception e) {
			}
			// An empty field shows the same message as a block with no centre.
			if (blockField.getText().toString().equalsIgnoreCase("")) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("NoCentreFound"));
				dialog.show();
				return;
			}
			CentreBean centre = null;
			// A number too long for an int can match no block, so it finds no centre.
			try {
				centre = ElectionDb.getCircuit(getActivity(), Integer.valueOf(blockField.getText().toString()));
			} catch (NumberFormatException e) {
			}
			CentreInfoParcelBean centreToSend;
			// The voter name and title are passed as empty strings because no voter is known for a
			// plain block search. The flag argument is 1 and the current counts are also passed as
			// the originals.
			if (centre != null) {
				Intent intent = new Intent(getActivity(), CentreInformationActivity.class);
				blockField.setText("");
				blockField.requestFocus();
				if (Strings.language == 2) 
					centreToSend = new CentreInfoParcelBean(centre.getDescriptionEn(), centre.getLocationDescriptionEn(), centre.getGovId(), centre.getCircuitId(), 
							Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), centre.getType(), "", "", 
							centre.getId(), centre.getArabicName(), centre.getEnglishName(), centre.getBallotCount(), centre.getVoterCount(), 
							1, centre.getBallotCount(), centre.getVoterCount());
				else 
					centreToSend = new CentreInfoParcelBean(centre.getDescription(), centre.getLocation(), centre.getGovId(), centre.getCircuitId(), 
							Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), centre.getType(), "", "", 
							centre.getId(), centre.getArabicName(), centre.getEnglishName(), centre.getBallotCount(), centre.getVoterCount(),
							1, centre.getBallotCount(), centre.getVoterCount());
				intent.putExtra("centreInformation", centreToSend);
				startActivity(intent);
				return;
			}
			// This uses a plain AlertDialog.Builder instead of ThemedAlertDialog, unlike the
			// empty-input case above.
			AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
			builder2.setTitle(Strings.getString("Error")).setMessage(Strings.getString("NoCentreFound")).show();
			return;
		}
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_by_block_tab, container, false);
	}

	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		super.setUserVisibleHint(true);
	}

	/**
	 * Returning false leaves the event unconsumed, so onClick still fires after the release.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.blockSearchButton:
			// A press darkens the button; a release restores the app colour.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(getResources().getColor(R.color.darkGray));
				break;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
				break;
			}
		}
		return false;
	}

	/**
	 * Only forwards to the superclass.
	 */
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
