/*
 * Handles the server's reply to a CPR lookup started by FindByCprFragment and turns it into either
 * a centre screen or an error dialog. On a 200 reply it parses the JSON body, stores the voter
 * fields in the shared RecordHolder and finds the centre for the returned block in ElectionDb. It
 * zeroes the counts the voter is not eligible for and starts CentreInformationActivity with a
 * CentreInfoParcelBean. The owner fragment's progress dialog must already exist, because this
 * handler hides it on failure, on a 404, on a missing centre and on a parse error.
 */
package com.gu.tabs;

import android.content.Intent;

import com.gu.db.beans.CentreBean;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.db.dao.ElectionDb;
import com.gu.network.RecordHolder;
import com.gu.support.AppLog;
import com.gu.support.Strings;
import com.gu.support.ThemedAlertDialog;
import com.jeremyfeinstein.slidingmenu.example.CentreInformationActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CprLookupHandler extends AsyncHttpResponseHandler {
	/**
	 * The fragment that started the request; its progressDialog and the four input fields are read
	 * and reset directly through this reference.
	 */
	private FindByCprFragment owner;
	/**
	 * Filled from the reply, then read back to pass the voter fields into the parcel.
	 */
	private final RecordHolder voterRecord;

	CprLookupHandler(FindByCprFragment fragment, RecordHolder record) {
		this.owner = fragment;
		this.voterRecord = record;
	}

	/**
	 * Any failure the client reports ends in the same "no result" message that a 404 gets in
	 * onSuccess.
	 */
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		AppLog.info("in fail==" + statusCode);
		this.owner.progressDialog.hide();
		ThemedAlertDialog dialog = new ThemedAlertDialog(this.owner.getActivity());
		dialog.setTitle(Strings.getString("Error"));
		dialog.setMessage(Strings.getString("NoResultCPR"));
		dialog.show();
	}

	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		AppLog.info("in succ==" + statusCode);
		try {
			if (statusCode == 200) {
				// The body is decoded as UTF-8; a malformed body or any missing key makes the
				// getters throw JSONException, which the catch below turns into a server error
				// dialog.
				JSONObject resp = new JSONObject(new String(responseBody, "UTF-8"));
				// The name slot receives the CPR number and the title slot receives the voter
				// name; they reach the parcel in that order.
				this.voterRecord.setName(resp.getString("cprNumber"));
				this.voterRecord.setTitle(resp.getString("voterName"));
				// The block number is the key passed to ElectionDb.getCircuit below.
				this.voterRecord.setNumber(Integer.valueOf(resp.getInt("block")));
				resp.getString("status");
				Boolean canVoteMun = Boolean.valueOf(resp.getBoolean("canVoteMun"));
				Boolean canVotePar = Boolean.valueOf(resp.getBoolean("canVotePar"));
				AppLog.info("Voter Eligible for " + canVoteMun + " " + canVotePar);
				// Eligibility is reduced to 0/1 flags, and a 0 flag clears the matching count on
				// the centre.
				int mun = 0;
				int par = 0;
				if (canVoteMun.booleanValue()) {
					mun = 1;
				}
				if (canVotePar.booleanValue()) {
					par = 1;
				}
				CentreBean centre = ElectionDb.getCircuit(this.owner.getActivity(), this.voterRecord.getNumber().intValue());
				if (centre != null) {
					// The counts are saved before any clearing so the parcel carries both the
					// eligible counts and the centre's own counts. Example: ballot 5 and voter 3
					// with canVoteMun false and canVotePar true gives 0 and 3 as the current
					// counts and 5 and 3 as the originals.
					int origMunValue = centre.getBallotCount();
					int origParValue = centre.getVoterCount();
					if (mun == 0) {
						centre.clearBallotCount(0);
					}
					if (par == 0) {
						centre.clearVoterCount(0);
					}
					AppLog.info("Voter Eligible for " + centre.getBallotCount() + " " + centre.getVoterCount());
					this.owner.progressDialog.hide();
					Intent intent = new Intent(this.owner.getActivity(), CentreInformationActivity.class);
					// The form is emptied and focused before leaving, so returning to this tab
					// shows a blank search.
					this.owner.cprField.setText("");
					this.owner.dayField.setText("");
					this.owner.monthField.setText("");
					this.owner.yearField.setText("");
					this.owner.cprField.requestFocus();
					CentreInfoParcelBean centreToPass;
					// Language 2 takes the English description and location, and otherwise the
					// default ones are used.
					if (Strings.language == 2) {
						// The third-from-last argument is 0 here, while a block search passes 1.
						centreToPass = new CentreInfoParcelBean(centre.getDescriptionEn(), centre.getLocationDescriptionEn(), 
								centre.getGovId(), centre.getCircuitId(), 
								Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), 
								centre.getType(), this.voterRecord.getName(), this.voterRecord.getTitle(), centre.getId(),
								centre.getArabicName(), centre.getEnglishName(), centre.getBallotCount(), centre.getVoterCount(),
								0, origMunValue, origParValue);
					} else {
						centreToPass = new CentreInfoParcelBean(centre.getDescription(), centre.getLocation(), 
								centre.getGovId(), centre.getCircuitId(), 
								Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), 
								centre.getType(), this.voterRecord.getName(), this.voterRecord.getTitle(), centre.getId(),
								centre.getArabicName(), centre.getEnglishName(), centre.getBallotCount(), centre.getVoterCount(),
								0, origMunValue, origParValue);
					}
					// The same extra key is used by every screen in this package that opens
					// CentreInformationActivity.
					intent.putExtra("centreInformation", centreToPass);
					this.owner.startActivity(intent);
				} else {
					// The block from the server has no centre in the local database.
					this.owner.progressDialog.hide();
					ThemedAlertDialog dialog = new ThemedAlertDialog(this.owner.getActivity());
					dialog.setTitle(Strings.getString("Error"));
					dialog.setMessage(Strings.getString("NoCentreFound"));
					dialog.show();
				}
			} else if (statusCode == 404) {
				this.owner.progressDialog.hide();
				ThemedAlertDialog dialog = new ThemedAlertDialog(this.owner.getActivity());
				dialog.setTitle(Strings.getString("Error"));
				dialog.setMessage(Strings.getString("NoResultCPR"));
				dialog.show();
			}
		} catch (JSONException e) {
			// Both parse failures show the same server communication message.
			this.owner.progressDialog.hide();
			e.printStackTrace();
			ThemedAlertDialog dialog = new ThemedAlertDialog(this.owner.getActivity());
			dialog.setTitle(Strings.getString("Error"));
			dialog.setMessage(Strings.getString("ServerCommunicationError"));
			dialog.show();
		} catch (UnsupportedEncodingException e2) {
			this.owner.progressDialog.hide();
			e2.printStackTrace();
			ThemedAlertDialog dialog = new ThemedAlertDialog(this.owner.getActivity());
			dialog.setTitle(Strings.getString("Error"));
			dialog.setMessage(Strings.getString("ServerCommunicationError"));
			dialog.show();
		}
	}
}
