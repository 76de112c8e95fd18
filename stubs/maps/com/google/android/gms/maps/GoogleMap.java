/*
 * Stand-in for the Google Maps renderer, which can't be had here. It draws no map: it keeps the
 * markers that it is given and its camera as updates move it (animations end at once).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private CameraPosition camera = new CameraPosition(null, 2);

    public void addMarker(MarkerOptions marker) {
        // This only keeps the options, whereas Google Maps' addMarker also puts a marker on the
        // map and returns it.
        markers.add(marker);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The stand-in shows no location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }
}
