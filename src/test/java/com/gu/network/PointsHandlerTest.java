/*
 * Feeds PointsHandler a 200 reply with pickUpOption HIDE and no points. It then checks that
 * showPickupMenu was recorded as 0 in the default shared preferences.
 */
package com.gu.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.gu.db.dao.ElectionDb;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointsHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hideInAnyCaseHidesThePickupEntry() {
        String body = "{\"pickUpOption\":\"HIDE\",\"pointsBeans\":[]}";
        new PointsHandler(ElectionDb.getPickupCentreUpdateMarks(context), context).onSuccess(200, null, body.getBytes(StandardCharsets.UTF_8));
        // The default -1 differs from any value the handler writes here, so a handler that never
        // writes the key fails instead of passing.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("showPickupMenu", -1));
    }
}
