package com.gu.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.gu.db.beans.ResultBean;
import com.gu.db.dao.ElectionDb;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointsHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String point(int id, String name) {
        return "{\"id\":" + id + ",\"nameAr\":\"" + name + "\",\"nameEn\":\"" + name + "\",\"addressAr\":\"a\",\"addressEn\":\"a\",\"lat\":26.2,"
                + "\"lon\":50.5,\"lastUpdatedOn\":1420000000000,\"status\":true}";
    }

    @Test
    public void pointsAboveTheStoredMaximumIdAreInsertedTheOthersUpdatedAndHideHidesTheMenu() {
        ArrayList marks = ElectionDb.getPickupCentreUpdateMarks(context);
        String body = "{\"pickUpOption\":\"HIDE\",\"pointsBeans\":[" + point(2, "P2") + "," + point(7, "P7") + "]}";
        new PointsHandler(marks, context).onSuccess(200, null, body.getBytes(StandardCharsets.UTF_8));

        List<String> names = new ArrayList<String>();
        for (Object point : ElectionDb.getPickupCentres(context)) {
            names.add(((ResultBean) point).getCode());
        }
        assertEquals(List.of("Sample Pickup Point 1", "P2", "P7"), names);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("showPickupMenu", -1));
    }
}
