/*
 * Parses a JSON array of candidates from the sync request and writes them to the local database
 * through ElectionDb.updateCandidates. Entries that fail to parse are skipped one at a time. A
 * body that is not a JSON array, or a failed request, leaves the database untouched. The list
 * comes from ElectionApi.fetchCandidates and is filled in place.
 */
package com.gu.network;

import android.content.Context;

import com.gu.db.beans.CandidateBean;
import com.gu.db.dao.ElectionDb;
import com.gu.support.AppLog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Handler for Receiving  Web API Response
 *
 */
final class CandidateSyncHandler extends AsyncHttpResponseHandler {
	private final ArrayList candidates;
	private final Context context;

	CandidateSyncHandler(ArrayList candidates, Context context) {
		this.candidates = candidates;
		this.context = context;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
		// This only logs the failure: nothing is retried or stored.
		AppLog.info("in fail=="+statusCode);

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
					candidate.setType(jsonObject.getInt("type"));																											
					candidate.setCpr(jsonObject.getString("candidateCpr"));					
					candidate.setNameAr(jsonObject.getString("candidateName"));
					candidate.setNameEn(jsonObject.getString("candidateNameEn"));
					// govId and cirId are read but not stored
					jsonObject.getInt("govId");
					jsonObject.getInt("cirId");						
					// candidateStatus is stored as the vote count.
					candidate.setVotes(jsonObject.getInt("candidateStatus"));
					candidate.setTimestamp(jsonObject.getLong("lastUpdatedOn"));
					candidates.add(candidate);
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// This runs once after the loop with every entry that parsed, even when that list is
			// empty.
			ElectionDb.updateCandidates(context, candidates);
		}
		catch (JSONException e1) {
			e1.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
