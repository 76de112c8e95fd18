/*
 * Parses the candidate list response into CandidateBean objects and reports them through
 * onCandidatesReceived. A request failure, a finished parse and a body that is not a JSON array
 * each end in one listener call. On each of these paths the caller gets the list back, holding
 * only the entries that parsed. The field mapping matches CandidatesAltHandler, and nothing is
 * stored locally.
 */
package com.gu.network;

import com.gu.db.beans.CandidateBean;
import com.gu.support.AppLog;
import com.jeremyfeinstein.slidingmenu.example.OnCandidatesReceivedListener;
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
final class CandidatesHandler extends AsyncHttpResponseHandler {
	/**
	 * The caller owns this list and it is filled in place; the listener receives this same list.
	 */
	private final List               candidates;
	private final OnCandidatesReceivedListener callback;
	
	CandidatesHandler(ElectionApi electionApi, List candidates, OnCandidatesReceivedListener callback) {
		this.candidates = candidates;
		this.callback = callback;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
		AppLog.info("in fail=="+statusCode);
		callback.onCandidatesReceived(candidates);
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
					// A bad entry is logged here, and the loop then moves on to the next index.
					AppLog.info("Error Occrured");
					e.printStackTrace();
				}
			}
			callback.onCandidatesReceived(candidates);
		}
		catch (JSONException e1) {
			e1.printStackTrace();
			callback.onCandidatesReceived(candidates);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			callback.onCandidatesReceived(candidates);
		}
	}
}
