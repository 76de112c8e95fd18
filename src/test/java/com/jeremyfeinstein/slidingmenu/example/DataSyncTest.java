/*
 * Checks the background sync end to end. The launcher starts DataSyncService, the test runs that
 * service by hand against the test server prepared by server(), and it waits until both the pickup
 * flag and the candidate update time are written before reading the merged database. It then runs
 * PeriodicSyncTask directly to check the five-minute throttle, which depends on the
 * service.lastSyncTime left by the first run.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.server;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.gu.db.beans.CandidateBean;
import com.gu.db.beans.ResultBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    /**
     * Turns a bean list into comparable strings: a ResultBean by its code, and anything else cast
     * to CandidateBean and read by its English name, so any other type fails the cast.
     */
    private static List<String> names(List beans) {
        List<String> names = new ArrayList<String>();
        for (Object bean : beans) {
            names.add(bean instanceof ResultBean ? ((ResultBean) bean).getCode() : ((CandidateBean) bean).getNameEn());
        }
        return names;
    }

    @Test
    public void launcherStartsTheSyncWhichRunsAtMostEveryFiveMinutes() throws Exception {
        server();
        ExampleListActivity launcher = start(ExampleListActivity.class);
        Intent started = shadowOf(launcher.getApplication()).getNextStartedService();
        assertEquals(DataSyncService.class.getName(), started.getComponent().getClassName());
        // The recorded service intent is only captured, not run, so the service is created and
        // sent one start command here.
        DataSyncService service = Robolectric.buildService(DataSyncService.class, started).create().startCommand(0, 1).get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(launcher);
        // Sync finishes asynchronously, so the test polls both values; this keeps the database
        // from being read before the last write lands.
        waitFor(() -> preferences.getInt("showPickupMenu", 0) == 1 && ElectionDb.getLastCandidateUpdate(launcher) == 1415000000000L);
        service.onDestroy();
        // A fresh launcher is started because the menu rows are built at start; with the flag now
        // 1, row 6 is the pickup entry.
        ListView menu = (ListView) start(ExampleListActivity.class).findViewById(R.id.mainMenuList);
        assertEquals("مواقع  التوصيل المجاني", rows(menu, R.id.txt).get(6));

        assertEquals(List.of("Sample Pickup Point 1", "Sample Pickup Point 2 (moved)", "Sample Pickup Point 3"), names(ElectionDb.getPickupCentres(launcher)));
        // The assertion fixes the order returned after the merge: the changed candidate keeps its
        // name update, and Candidate 4 comes ahead of Candidate 3.
        assertEquals(List.of("Sample Candidate 1", "Sample Candidate 2 (changed)", "Sample Candidate 4", "Sample Candidate 3"),
                names(ElectionDb.getType1Candidates(launcher, 1)));
        assertEquals(List.of(), names(ElectionDb.getType2Candidates(launcher, 5)));

        // The flag is reset to 0 so that a real sync becomes visible: this run comes within five
        // minutes of the last sync and leaves the flag at 0.
        preferences.edit().putInt("showPickupMenu", 0).commit();
        new PeriodicSyncTask(service).run();
        assertEquals(0, preferences.getInt("showPickupMenu", 0));
        // Moving lastSyncTime back 300000 ms (five minutes) lets the next run sync again, and that
        // run writes 1.
        service.lastSyncTime -= 300000;
        new PeriodicSyncTask(service).run();
        assertEquals(1, preferences.getInt("showPickupMenu", 0));
    }
}
