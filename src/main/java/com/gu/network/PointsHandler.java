/*
 * Reads the pickup-centre response. The pickUpOption flag is saved as the showPickupMenu
 * preference, and the pointsBeans array becomes ResultBean rows. Rows whose id exceeds the
 * threshold held in the second element of lastUpdates are inserted; the rest are updated. Unlike
 * the candidate handlers, one malformed entry ends parsing of the whole array, and nothing is
 * written.
 */
package com.gu.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.gu.db.beans.ResultBean;
import com.gu.db.dao.ElectionDb;
import com.gu.support.AppLog;
import com.gu.support.Strings;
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
final class PointsHandler extends AsyncHttpResponseHandler {
	private final ArrayList lastUpdates;
	private final Context context;

	PointsHandler(ArrayList lastUpdates, Context context) {
		this.lastUpdates = lastUpdates;
		this.context = context;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
		AppLog.info("in fail=="+statusCode);

	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		AppLog.info("in succ=="+statusCode);
		long lastUpdate=0;
		if(lastUpdates != null){
			// A null list leaves the threshold at 0, so every row with a positive id counts as
			// new.
			lastUpdate = (Long) lastUpdates.get(1);
		}
		try {
			AppLog.info(new String(response, "UTF-8"));
			JSONObject jsonMainObject = new JSONObject(new String(response, "UTF-8")); 
			// Any value other than "hide", in any letter case, shows the menu. Both branches set
			// Strings.mode to 1 and save the preference at once with commit.
			if(jsonMainObject.getString("pickUpOption").equalsIgnoreCase("hide")){
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				Strings.mode=1;
				Editor settings =prefs.edit();
				settings.putInt("showPickupMenu", 0);
				settings.commit();
			}
			else{
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				Strings.mode=1;
				Editor settings =prefs.edit();
				settings.putInt("showPickupMenu", 1);
				settings.commit();
			}
			JSONArray resultArray = jsonMainObject.getJSONArray("pointsBeans");
			if(resultArray != null){
				ArrayList<ResultBean> updateResults = new ArrayList<ResultBean>();
				ArrayList<ResultBean> newInsertion = new ArrayList<ResultBean>();
				for (int i = 0; i < resultArray.length(); i++) {						
					JSONObject jsonObject;
					jsonObject = resultArray.getJSONObject(i);
					ResultBean result = new ResultBean();					
					// Fields map onto the general bean slots: the Arabic name to name, the English
					// name to code, the two addresses to title and subtitle, and lat and lon to
					// summary and extra as strings.
					result.setName(jsonObject.getString("nameAr"));//set nameEn as Code											
					result.setCode(jsonObject.getString("nameEn"));
					result.setTitle(jsonObject.getString("addressAr"));				
					result.setSubtitle(jsonObject.getString("addressEn"));
					result.setSummary(jsonObject.getString("lat"));		
					result.setExtra(jsonObject.getString("lon"));
					result.setTimestamp(jsonObject.getLong("lastUpdatedOn"));
					// A true status becomes count 1 and a false status becomes count 0.
					if(Boolean.valueOf(jsonObject.getBoolean("status")))
						result.setCount(1);
					else
						result.setCount(0);
					result.setRank(jsonObject.getInt("id"));
					// With a threshold of 40, id 41 is inserted and id 40 is updated.
					if(result.getRank() > lastUpdate){
						newInsertion.add(result);
					}
					else{
						updateResults.add(result);
					}
				}
				// Each database call is skipped when its batch is empty.
				if(newInsertion.size() > 0){
					ElectionDb.insertPickupCentres(context, newInsertion);
				}
				if(updateResults.size() > 0){
					ElectionDb.updatePickupCentres(context, updateResults);
				}
			}
		}
		catch (JSONException e1) {
			e1.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
