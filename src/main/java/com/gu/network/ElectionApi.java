/*
 * Sends the app's JSON POST requests and passes each reply to a handler in this package.
 * fetchPoints and fetchCandidates block on a SyncHttpClient and send username, password and a
 * last-update stamp from ElectionDb. Their handlers write results to the database before the call
 * returns. postCandidates and postCandidatesAlt post a body built by the caller without blocking,
 * and answer later through listener callbacks.
 */
package com.gu.network;

import android.content.Context;
import android.os.StrictMode;

import com.gu.db.dao.ElectionDb;
import com.gu.support.AppLog;
import com.jeremyfeinstein.slidingmenu.example.OnCandidatesReceivedListener;
import com.jeremyfeinstein.slidingmenu.example.OnCandidatesLoadedListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**Class for all Web Api Related Calls
 * **/
public final class ElectionApi {

	/**To Fetch Points Of Interest**/

	public static void fetchPoints(Context context,String newUrl) {
		ArrayList lastUpdates = new ArrayList();
		// Lifts the StrictMode thread policy so the blocking request is not rejected when this
		// runs on the main thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		SyncHttpClient client = new SyncHttpClient();
		// The first element of this list is sent as lastUpdatedOn, and PointsHandler later reads
		// the second element as an id threshold. A null list sends 0.
		lastUpdates = ElectionDb.getPickupCentreUpdateMarks(context);
		long lastUpdate=0;
		if(lastUpdates != null)
			lastUpdate = (Long) lastUpdates.get(0);
		AppLog.info("The MAx Id is "+ lastUpdate);
		JSONObject jsObj = new JSONObject(); 
		try {
			jsObj.put("username", android.support.v4.a.ProtectedInfo.getProtectedInfo("vmbEScHKyCU="));
			jsObj.put("password", android.support.v4.a.ProtectedInfo.getProtectedInfo("BS6HCCPsPXtUbIve+cjv3V=="));
			jsObj.put("lastUpdatedOn", lastUpdate);
			StringEntity entity = new StringEntity(jsObj.toString());
			// SyncHttpClient runs PointsHandler before post returns, so the database is already
			// updated when fetchPoints ends.
			client.post(context,newUrl, entity,"application/json",new PointsHandler(lastUpdates, context));
		} catch (JSONException e1) {
			// rethrow passes the checked exception on unchanged, and the throw in front tells the
			// compiler the method ends here.
			throw rethrow(e1);
		} catch (UnsupportedEncodingException e1) {
			throw rethrow(e1);
		}
	}
	/**To Fetch all Candidates from web ,which are updated after last updated Time Stamp
	 * **/
	public static void fetchCandidates(Context context,String newUrl) {
		ArrayList candidates = new ArrayList();
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		SyncHttpClient client = new SyncHttpClient();
		JSONObject jsObj = new JSONObject(); 
		try {
			jsObj.put("username", android.support.v4.a.ProtectedInfo.getProtectedInfo("vmbEScHKyCU="));
			jsObj.put("password", android.support.v4.a.ProtectedInfo.getProtectedInfo("BS6HCCPsPXtUbIve+cjv3V=="));
			// This value is sent as lastUpdatedOn, and each candidate stored from the reply keeps
			// its own lastUpdatedOn as its timestamp.
			jsObj.put("lastUpdatedOn", ElectionDb.getLastCandidateUpdate(context));
			StringEntity entity = new StringEntity(jsObj.toString());
			client.post(context,newUrl, entity,"application/json",new CandidateSyncHandler(candidates, context));
		} catch (JSONException e1) {
			throw rethrow(e1);
		} catch (UnsupportedEncodingException e1) {
			throw rethrow(e1);
		}
	}
	/**To Fetch Candidate List by Sending Request to Server**/
	public final void postCandidates(Context context,String newUrl, StringEntity entity,
			OnCandidatesReceivedListener callback) {
		final ArrayList candidates = new ArrayList();
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		AsyncHttpClient client = new AsyncHttpClient();
		// The call returns at once; CandidatesHandler fills the new list and calls the listener
		// when the response or failure arrives.
		client.post(context,newUrl, entity,"application/json", new CandidatesHandler(this, candidates, callback));
	}
	/**To Fetch Candidate List by Sending Request to Server(Alternate)**/
	public final void postCandidatesAlt(Context context,String newUrl, StringEntity entity,
			OnCandidatesLoadedListener callback) {
		final ArrayList candidates = new ArrayList();
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(context,newUrl, entity,"application/json", new CandidatesAltHandler(this, candidates,callback));
	}

	/**The URL as written, or, where the elections.server setting names a server (for example
	 * http://localhost:8080), the same path on that server**/
	public static String serverUrl(String url) {
		String server = System.getProperty("elections.server");
		if (server == null || server.length() == 0)
			return url;
		// The search starts after "://", so it finds the first slash after the host and port. The
		// text from that slash on is appended to the configured server.
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server + url.substring(path);
	}

	/**Rethrows a checked exception unchanged without declaring it**/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred at each call site, so a checked exception escapes without a throws clause,
		// and no value is ever returned.
		throw (T) thrown;
	}
}
