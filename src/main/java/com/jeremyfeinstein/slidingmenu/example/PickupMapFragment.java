/*
 * Lists the pickup centres from ElectionDb and, when Play services are available, shows each one
 * as a marker on the map and asks LocationManager for a single fix. The first fix measures the
 * distance from it to every point, stores that as the point's ratio and sorts the list nearest
 * first. PickupPointAdapter then shows each distance. pickupPoints is shared by this class, the
 * adapter and PickupItemClickListener. map stays null without Play services. locationFixed lets
 * only the first onLocationChanged call do anything.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.app.Dialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.db.beans.ResultBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class PickupMapFragment extends SherlockFragment implements LocationListener, Comparator {

	/**
	 * Null until the Play services check in onViewCreated passes.
	 */
	GoogleMap map;
	/**
	 * Package-visible so PickupItemClickListener can read it; onViewCreated replaces it with the
	 * list that also backs pickupAdapter.
	 */
	ArrayList pickupPoints = new ArrayList();
	private ListView pickupList;
	private PickupPointAdapter pickupAdapter = null;
	private boolean gpsDisabled = false;
	/**
	 * Once true, later onLocationChanged calls do nothing.
	 */
	private boolean locationFixed = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View myView = inflater.inflate(R.layout.pickup_points_layout, null);
		return myView;
	}

	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		setHasOptionsMenu(true);
		
        FragmentManager fm = getSherlockActivity().getSupportFragmentManager();

        pickupPoints = ElectionDb.getPickupCentres(getActivity().getApplicationContext());
		
		pickupAdapter = new PickupPointAdapter(getActivity(), pickupPoints);
		pickupList = (ListView)getView().findViewById(R.id.pickupPointListView);
		pickupList.setAdapter(pickupAdapter);
		pickupList.setOnItemClickListener(new PickupItemClickListener(this));
		
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());
		
		// Without Play services the error dialog is shown and the map, markers and location
		// request are all skipped.
		if(status != ConnectionResult.SUCCESS) {
			
			int requestCode = 10;
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(),
        			requestCode);
			dialog.show();
			
		} else {
			
	        SupportMapFragment mapFrag = ((SupportMapFragment) this.getSherlockActivity().getSupportFragmentManager()
					.findFragmentById(R.id.pickupMap));

	        map = mapFrag.getMap();		
			map.setMyLocationEnabled(true);
			
			LocationManager lm = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
			
			// Set only to true here; onLocationChanged reads the provider state again.
			if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
				gpsDisabled = true;
			}
			
			LatLng ll = new LatLng(26.23853,50.58444);
			
			// With every provider off there is none, and no fix to ask for.
			String provider = lm.getBestProvider(new Criteria(), true);
			Location l = provider == null ? null : lm.getLastKnownLocation(provider);
			
			// The camera starts on a fixed position at zoom 13 until a fix arrives.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 13));
			// The single fix is delivered to onLocationChanged through this thread's Looper.
			if(provider != null)
				lm.requestSingleUpdate(provider, this, Looper.myLooper());
			
			if(pickupPoints != null){
				
				for(Iterator loop = pickupPoints.iterator(); loop.hasNext(); ){
					
					ResultBean point = (ResultBean)loop.next();
					
					double latitude = Double.valueOf(point.getSummary());
					double longitude = Double.valueOf(point.getExtra());
					
					LatLng mapPoint = new LatLng (latitude, longitude);
					
					String title = "";
					
					// Language 1 titles markers with the point's name and any other language with
					// its code, each after a Point: prefix.
					if(Strings.language == 1){
						title = point.getName();
					}else
					{
						title = point.getCode();
					}
					
					map.addMarker(new MarkerOptions().position(mapPoint).title("Point: " + title));
					
				}
			}
		}
	}
	
	/**
	 * A fix that has not come by the time the screen goes is no longer asked for.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {

		//only do this if we haven't fixed things
		if(!locationFixed){
			
			LocationManager lm = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
			
			// The GPS state is read again at fix time. A fix from another provider while GPS is
			// off still takes the default branch below.
			if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
				gpsDisabled = true;
			}else
			{
				gpsDisabled = false;
			}
			
			AppLog.info("@@@@@ Does it come here @@@@@");

			// With GPS off or no location, the camera goes to the fixed default at zoom 14.
			// Distances are not computed, so the list keeps its order.
			if(gpsDisabled||location == null){
			
				AppLog.info("Location Services offa");
				
				LatLng ll = new LatLng(26.23853,50.58444);
				
				map.moveCamera(CameraUpdateFactory.newLatLng(ll));
				map.animateCamera(CameraUpdateFactory.zoomTo(14));
				locationFixed = true;
				
			}else{
				//get location now and sort the pickup points..
				AppLog.info("Location Services onna");
				
				double latitude = location.getLatitude(); 
				double longitude = location.getLongitude();
				
				LatLng ll = new LatLng(latitude,longitude);

				new Location("");
				
				location.setLatitude(latitude);
				location.setLongitude(longitude);
				
				map.moveCamera(CameraUpdateFactory.newLatLng(ll));
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 14));
				locationFixed = true;
				
				//update all the distances..
				ArrayList updatedPickupList = new ArrayList();
				
				// distanceTo returns metres. Each point's ratio is used by PickupPointAdapter for
				// its label and by compare for the order.
				for(Iterator loop = pickupPoints.iterator(); loop.hasNext(); ){

					ResultBean ap = (ResultBean)loop.next();
					Location currentLocation = new Location("");
					
					currentLocation.setLatitude(latitude);
					currentLocation.setLongitude(longitude);
					
					Location dbLocation = new Location("");
					dbLocation.setLatitude(Double.valueOf(ap.getSummary()));
					dbLocation.setLongitude(Double.valueOf(ap.getExtra()));
					
					float distance  = currentLocation.distanceTo(dbLocation);
					ap.setRatio(distance);
					
					AppLog.info("The calculated distance is " + distance + " from current location " + latitude + ", " + longitude);
					
					updatedPickupList.add(ap);
					
				}
				
				// pickupAdapter wraps pickupPoints itself, so clear empties that list. The beans
				// survive only because updatedPickupList was filled first, and the sorted beans
				// are then added back into pickupPoints.
				pickupAdapter.clear();
				Collections.sort(updatedPickupList, this);
				
				for(Iterator loop = updatedPickupList.iterator(); loop.hasNext(); ){
					
					ResultBean ap = (ResultBean)loop.next();
					pickupPoints.add(ap);
				}
				
				// Beans added straight to the list do not notify the adapter, so the list is
				// refreshed here.
				pickupAdapter.notifyDataSetChanged();
			
			}
		}
	}

	/**
	 * Orders points by ascending ratio. The difference is truncated to an int: ratios 1500.7 and
	 * 300.2 give 1200, so l goes after r, while 10.4 and 10.9 give 0 and count as equal.
	 * Collections.sort keeps equal points in their earlier order.
	 */
	public int compare(Object lhs, Object rhs) {

		ResultBean l = (ResultBean)lhs;
		ResultBean r = (ResultBean)rhs;
		
		return (int) (l.getRatio() - r.getRatio());
	}
	
	@Override
	public void onProviderDisabled(String provider) {

		AppLog.info("@@@@@ Provideer is disabled @@@@@");
		
	}

	@Override
	public void onProviderEnabled(String provider) {

		AppLog.info("***** Provideer is enabled *****");

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
	


}
