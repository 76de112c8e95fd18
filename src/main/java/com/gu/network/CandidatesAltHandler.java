/*
 * Turns the response to the alternate candidate request into CandidateBean objects and hands them
 * to an OnCandidatesLoadedListener. The listener is called on request failure, after parsing, and
 * when the body cannot be read as a JSON array. On each of those paths the caller gets back
 * whatever entries parsed, possibly none. Unlike the sync handler, it stores no timestamp and
 * writes nothing to the database.
 */
package com.gu.network;

import com.gu.db.beans.CandidateBean;
import com.gu.support.AppLog;
import com.jeremyfeinstein.slidingmenu.example.OnCandidatesLoadedListener;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Handler for Receiving  Web API Response
 *
 */
final class CandidatesAltHandler extends AsyncHttpResponseHandler {
	/**
	 * onSuccess fills this list in place, and the listener receives the same list object.
	 */
	private final List               candidates;
	private final OnCandidatesLoadedListener callback;
	
	CandidatesAltHandler(ElectionApi electionApi, List candidates, OnCandidatesLoadedListener callback) {
		this.candidates = candidates;
		this.callback = callback;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
		AppLog.info("in fail=="+statusCode);
		// On failure the list goes back as the caller gave it, with nothing added.
		callback.onCandidatesLoaded(candidates);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		AppLog.info("in succ=="+statusCode);
		JSONArray resultArray;
		try {
			AppLog.info(new String(response, "UTF-8"));
			resultArray = new JSONArray(new String(response, "UTF-8"));
			for (int i = 0; i < resultArray.length(); i++) {						
				JSONObject jsonObject;
				try {
					jsonObject = resultArray.getJSONObject(i);
					CandidateBean candidate = new CandidateBean();										
					// id, candidateNo, govId and cirId are read but not stored
					jsonObject.getInt("id");
					candidate.setType(jsonObject.getInt("type"));																											
					jsonObject.getString("candidateNo");
					candidate.setCpr(jsonObject.getString("candidateCpr"));					
					candidate.setNameAr(jsonObject.getString("candidateName"));
					candidate.setNameEn(jsonObject.getString("candidateNameEn"));
					jsonObject.getInt("govId");
					jsonObject.getInt("cirId");						
					candidate.setVotes(jsonObject.getInt("candidateStatus"));
					candidates.add(candidate);
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
			callback.onCandidatesLoaded(candidates);
		}
		catch (JSONException e1) {
			e1.printStackTrace();
			callback.onCandidatesLoaded(candidates);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			callback.onCandidatesLoaded(candidates);
		}
	}
}
