/*
 * Collects a CPR number and a day, month and year of birth, checks them in a fixed order and posts
 * them as JSON to the election server, with a CprLookupHandler taking the reply. The handler reads
 * the package-private progressDialog, cprField and three date fields directly, so
 * onActivityCreated must set them before any click. The progress dialog is shown just before the
 * post, and the handler hides it. For language 1 the date-of-birth row is mirrored when the view
 * is inflated, and for language 2 the labels and hint are switched to English and aligned left.
 */
package com.gu.tabs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.elections.main.R;
import com.gu.network.ElectionApi;
import com.gu.network.RecordHolder;
import com.gu.support.Strings;
import com.gu.support.ThemedAlertDialog;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public final class FindByCprFragment extends SherlockFragment implements View.OnClickListener, View.OnTouchListener {
	/**
	 * These package-private fields are read and cleared by CprLookupHandler after a successful
	 * lookup.
	 */
	EditText cprField;
	EditText dayField;
	EditText monthField;
	ProgressDialog progressDialog;
	EditText yearField;

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The dialog cannot be cancelled, so it stays up until the handler hides it.
		this.progressDialog = new ProgressDialog(getActivity());
		this.progressDialog.setMessage("Please wait...");
		this.progressDialog.setCancelable(false);
		Button cprSearchButton = (Button) getView().findViewById(R.id.cprSearchButton);
		cprSearchButton.setOnClickListener(this);
		cprSearchButton.setOnTouchListener(this);
		this.cprField = (EditText) getView().findViewById(R.id.cprTextField);
		this.dayField = (EditText) getView().findViewById(R.id.ddText);
		this.monthField = (EditText) getView().findViewById(R.id.mmText);
		this.yearField = (EditText) getView().findViewById(R.id.yyText);
		if (Strings.language == 2) {
			this.cprField.setHint("Enter your CPR No.");
			((Button) getView().findViewById(R.id.cprSearchButton)).setText(Strings.getString("FindMyCentre"));
			((TextView) getView().findViewById(R.id.enterCPRLabel)).setText("CPR No.");
			this.cprField.setGravity(Gravity.LEFT);
			this.cprField.setGravity(Gravity.LEFT);
			TextView enterCPR = (TextView) getView().findViewById(R.id.enterCPRLabel);
			enterCPR.setGravity(Gravity.LEFT);
			((TextView) getView().findViewById(R.id.enterDOBLabel)).setText("Date of Birth");
			((TextView) getView().findViewById(R.id.enterDOBLabel)).setGravity(Gravity.LEFT);
		}
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.cprSearchButton:
			// The keyboard is hidden for all four fields, since any of them may have focus.
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.cprField.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(this.dayField.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(this.monthField.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(this.yearField.getWindowToken(), 0);
			// The checks run in this order, and the first one that fails shows its own message and
			// stops the search.
			if (this.cprField.getText().toString().equalsIgnoreCase("")) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("CPRFieldEmpty"));
				dialog.show();
				return;
			} else if (this.dayField.getText().toString().equalsIgnoreCase("") || this.monthField.getText().toString().equalsIgnoreCase("") || this.yearField.getText().toString().equalsIgnoreCase("")) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("DateExample"));
				dialog.show();
				return;
			} else if (Integer.valueOf(this.dayField.getText().toString()).intValue() > 31) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("DayGreaterError"));
				dialog.show();
				return;
			} else if (Integer.valueOf(this.monthField.getText().toString()).intValue() > 12) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("MonthGreaterError"));
				dialog.show();
				return;
			} else if (Integer.valueOf(this.yearField.getText().toString()).intValue() > 2014) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("YearGreaterError"));
				dialog.show();
				return;
			} else if (Integer.valueOf(this.monthField.getText().toString()).intValue() == 2 && Integer.valueOf(this.dayField.getText().toString()).intValue() > 29) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("FebGreaterError"));
				dialog.show();
				return;
			} else if (Integer.valueOf(this.yearField.getText().toString()).intValue() < 1800) {
				ThemedAlertDialog dialog = new ThemedAlertDialog(getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("YearFormatIncorrect"));
				dialog.show();
				return;
			} else {
				// The dialog is shown before the request so it covers the whole round trip until
				// the handler answers.
				this.progressDialog.show();
				try {
					JSONObject cprObject = new JSONObject();
					cprObject.put("cprNumber", this.cprField.getText().toString());
					// The date is joined as typed with dashes and no zero padding, so 5, 3 and
					// 1980 are sent as 5-3-1980.
					cprObject.put("dateOfBirth", this.dayField.getText().toString() + "-" + this.monthField.getText().toString() + "-" + this.yearField.getText().toString());
					cprObject.put("username", android.support.v4.a.ProtectedInfo.getProtectedInfo("vmbEScHKyCU="));
					cprObject.put("password", android.support.v4.a.ProtectedInfo.getProtectedInfo("BS6HCCPsPXtUbIve+cjv3V=="));
					StringEntity entity = new StringEntity(cprObject.toString());
					FragmentActivity activity = getActivity();
					// A new empty RecordHolder is created for each request, and the handler fills
					// it from the reply.
					RecordHolder record = new RecordHolder();
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
					AsyncHttpClient client = new AsyncHttpClient();
					// The post is asynchronous, so this method returns at once and the result
					// arrives in CprLookupHandler.
					client.post(activity, ElectionApi.serverUrl("https://www.polling.example:83/elections2014/REST/getCentre"), entity, "application/json", new CprLookupHandler(this, record));
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.find_by_cpr_tab, container, false);
		// Only language 1 reorders the date-of-birth row.
		if (Strings.language != 1) {
			return fragmentView;
		}
		// Children are copied out, removed and added back in reverse, so a row of day, month and
		// year becomes year, month and day.
		LinearLayout dobLinearLayout = (LinearLayout) fragmentView.findViewById(R.id.dobLLayout);
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < dobLinearLayout.getChildCount(); i++) {
			views.add(dobLinearLayout.getChildAt(i));
		}
		dobLinearLayout.removeAllViews();
		for (int j = views.size() - 1; j >= 0; j--) {
			dobLinearLayout.addView(views.get(j));
		}
		return fragmentView;
	}

	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		super.setUserVisibleHint(true);
	}

	/**
	 * A press darkens the button and a release restores the app colour; returning false lets the
	 * click through.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.cprSearchButton:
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

	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
