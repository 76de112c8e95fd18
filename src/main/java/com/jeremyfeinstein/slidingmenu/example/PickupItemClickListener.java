/*
 * Moves the pickup map to the pickup point in the tapped row and zooms in to level 14.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

import com.gu.db.beans.ResultBean;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class PickupItemClickListener implements AdapterView.OnItemClickListener {


	private PickupMapFragment owner;
	
	PickupItemClickListener(PickupMapFragment owner){
		this.owner  = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// pickupPoints is the list the row adapter shows, and a resort keeps it in step, so the
		// row position picks the same bean. Summary and extra carry its latitude and longitude.
		ResultBean ap = (ResultBean)owner.pickupPoints.get(position);
	
		LatLng pos = new LatLng(Double.valueOf(ap.getSummary()), Double.valueOf(ap.getExtra()));
	
		// Without Play services there is no map to move.
		if(owner.map != null){
			owner.map.moveCamera(CameraUpdateFactory.newLatLng(pos));
			owner.map.animateCamera(CameraUpdateFactory.zoomTo(14));
		}

	}

}
