/*
 * Checks the maps on the centre screen, in its directions dialog and on the pickup-point screen.
 * On the pickup screen, the list and the camera follow simulated location fixes. seen() reduces a
 * map to one string of marker titles, camera target and zoom, so each map state is checked in a
 * single assertion. The Play-services status is a static setting; the After method puts it back to
 * SUCCESS because one test sets SERVICE_MISSING, and later tests would otherwise run without maps.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.build;
import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.idle;
import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.tap;
import static com.gu.elections.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.elections.main.R;
import com.gu.support.Strings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @Before
    public void arabic() {
        Strings.language = 1;
    }

    @After
    public void servicesPresent() {
        GooglePlayServicesUtil.setStatus(ConnectionResult.SUCCESS);
    }

    /**
     * The map is read from the fragment on every call, so a rebuilt fragment yields a new map
     * object.
     */
    private static GoogleMap map(FragmentActivity screen, int id) {
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(id)).getMap();
    }

    /** Each marker's title, and the camera's target and zoom. */
    private static String seen(GoogleMap map) {
        List<String> titles = new ArrayList<String>();
        for (MarkerOptions marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        CameraPosition camera = map.getCameraPosition();
        // For example, one marker titled X with the camera on 26.2285,50.586 at zoom 15 gives "[X]
        // 26.2285,50.586 zoom 15.0"; the brackets come from List.toString.
        return titles + " " + camera.target.latitude + "," + camera.target.longitude + " zoom " + camera.zoom;
    }

    /**
     * cpr chooses the layout: an empty one gives the plain layout with its map in R.id.map, and a
     * non-empty one gives the r-prefixed layout, whose directions button opens a map dialog.
     */
    private static CentreInformationActivity centre(String cpr) {
        return start(CentreInformationActivity.class, new Intent().putExtra("centreInformation", new CentreInfoParcelBean("مركز اقتراع تجريبي 1",
                "عنوان تجريبي 1", 1, 1, 26.2285, 50.586, 1, cpr, "ناخب تجريبي 1", 1, "الدائرة الأولى", "First Constituency", 0, 1, 0, 0, 1)));
    }

    @Test
    public void centreScreenMarksTheCentre() {
        // On the plain layout the marker title is prefixed with "Loc: ", and the camera sits on
        // the centre at zoom 15.
        assertEquals("[Loc: مركز اقتراع تجريبي 1] 26.2285,50.586 zoom 15.0", seen(map(centre(""), R.id.map)));
    }

    @Test
    public void locationDialogMarksTheCentreAndShowsTheWay() {
        CentreInformationActivity screen = centre("850101234");
        tap(screen.findViewById(R.id.rdrivingdirectionsbutton));
        AlertDialog mapDialog = dialog();
        // The dialog's map fragment is registered with the activity's fragment manager, so it is
        // looked up there under R.id.map2.
        GoogleMap map = map(screen, R.id.map2);
        assertEquals("[مركز اقتراع تجريبي 1] 26.2285,50.586 zoom 15.0", seen(map));
        tap(mapDialog.findViewById(R.id.dialogDrivingButton));
        Intent way = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        assertEquals("http://maps.google.com/maps?saddr=&daddr=26.2285,50.586&directionsmode=driving&zoom=17", way.getDataString());
        // Cancelling the dialog must remove the fragment tagged mapFrag once queued work runs.
        // Reopening then builds a new map (assertNotSame) that shows the same marker and camera.
        mapDialog.cancel();
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("mapFrag"));
        tap(screen.findViewById(R.id.rdrivingdirectionsbutton));
        assertNotSame(map, map(screen, R.id.map2));
        assertEquals("[مركز اقتراع تجريبي 1] 26.2285,50.586 zoom 15.0", seen(map(screen, R.id.map2)));
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void pickupPointsListedMarkedSortedByDistanceAndTappable() {
        PickUpActivity screen = start(PickUpActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.pickupPointListView);
        GoogleMap map = map(screen, R.id.pickupMap);
        assertEquals(List.of("نقطة توصيل تجريبية 1", "نقطة توصيل تجريبية 2"), rows(list, R.id.pickupPointTxt));
        // Before any fix, the list keeps its stored order and the camera sits on the default point
        // at zoom 13.
        assertEquals("[Point: نقطة توصيل تجريبية 1, Point: نقطة توصيل تجريبية 2] 26.23853,50.58444 zoom 13.0", seen(map));
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // A fix at 26.13,50.56 puts point 2 about 1.1 km away and point 1 about 10.7 km away. The
        // list re-sorts nearest first with the distance appended, and the camera moves to the fix
        // at zoom 14.
        shadowOf(locations).simulateLocation(at(26.13, 50.56));
        idle();
        assertEquals(List.of("نقطة توصيل تجريبية 2 (1.1KM)", "نقطة توصيل تجريبية 1 (10.7KM)"), rows(list, R.id.pickupPointTxt));
        assertEquals(26.13, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(14, map.getCameraPosition().zoom, 0);
        // Index 1 after sorting is point 1, at 26.224,50.583, so taps follow the sorted order
        // rather than the stored one.
        tapRow(list, 1);
        assertEquals(26.224, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(50.583, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void withGpsOffTheFixLeavesTheOrderAndCentresTheDefaultPoint() {
        PickUpActivity screen = start(PickUpActivity.class);
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // With GPS reported off, the fix does not re-sort the list or move the camera off the
        // default point, although the zoom still becomes 14.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).simulateLocation(at(26.13, 50.56));
        idle();
        assertEquals(List.of("نقطة توصيل تجريبية 1", "نقطة توصيل تجريبية 2"), rows((ListView) screen.findViewById(R.id.pickupPointListView), R.id.pickupPointTxt));
        // replaceAll strips everything up to "] ", so only the camera part is compared.
        assertEquals("26.23853,50.58444 zoom 14.0", seen(map(screen, R.id.pickupMap)).replaceAll(".*\\] ", ""));
    }

    @Test
    public void pickupPointsShowWhenRecreatedBeforeAFixAndWithNoLocationProviderOn() {
        // A screen built with a null intent and recreated before any fix must still sort on the
        // first fix it receives.
        ActivityController<PickUpActivity> recreated = build(PickUpActivity.class, null);
        recreated.recreate();
        LocationManager locations = (LocationManager) recreated.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(at(26.13, 50.56));
        idle();
        assertEquals(List.of("نقطة توصيل تجريبية 2 (1.1KM)", "نقطة توصيل تجريبية 1 (10.7KM)"),
                rows((ListView) recreated.get().findViewById(R.id.pickupPointListView), R.id.pickupPointTxt));
        // With every provider off, a fresh screen shows the stored order and the default camera at
        // zoom 13.
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);
        }
        PickUpActivity screen = start(PickUpActivity.class);
        assertEquals(List.of("نقطة توصيل تجريبية 1", "نقطة توصيل تجريبية 2"), rows((ListView) screen.findViewById(R.id.pickupPointListView), R.id.pickupPointTxt));
        assertEquals("26.23853,50.58444 zoom 13.0", seen(map(screen, R.id.pickupMap)).replaceAll(".*\\] ", ""));
    }

    @Test
    public void withoutPlayServicesOnlyTheErrorDialogShows() {
        // With SERVICE_MISSING, only the error dialog shows, and tapping a row must add no marker
        // to the map.
        GooglePlayServicesUtil.setStatus(ConnectionResult.SERVICE_MISSING);
        PickUpActivity screen = start(PickUpActivity.class);
        assertTrue(dialog().isShowing());
        tapRow((ListView) screen.findViewById(R.id.pickupPointListView), 0);
        assertEquals(List.of(), map(screen, R.id.pickupMap).getMarkers());
    }
}
