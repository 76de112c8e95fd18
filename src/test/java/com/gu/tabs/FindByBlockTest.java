/*
 * Drives the block-number tab of FindMyCentreActivity in Arabic without starting the server. A
 * known block opens CentreInformationActivity at once, with no waiting. Empty, unknown and
 * overlong input each show the not-found alert and start nothing. The selected tab and the tab
 * count must also survive activity recreation.
 */
package com.gu.tabs;

import static com.gu.elections.Screens.build;
import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.follow;
import static com.gu.elections.Screens.idle;
import static com.gu.elections.Screens.message;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.example.CentreInformationActivity;
import com.jeremyfeinstein.slidingmenu.example.FindMyCentreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FindByBlockTest {
    private FindMyCentreActivity screen;

    @Before
    public void openBlockTab() {
        Strings.language = 1;
        screen = start(FindMyCentreActivity.class);
        ActionBar bar = screen.getSupportActionBar();
        // Tab 1 is the block search; tab 0 is the one the screen opens on.
        bar.selectTab(bar.getTabAt(1));
        idle();
    }

    private void search(String block) {
        ((EditText) screen.findViewById(R.id.blockTextField)).setText(block);
        tap(screen.findViewById(R.id.blockSearchButton));
    }

    @Test
    public void knownBlockOpensItsCentreTitledForABlockSearch() throws Exception {
        search("302");
        CentreInformationActivity centre = follow(screen);
        // The expected title ends with a space and is compared exactly.
        assertEquals("البحث بواسطة رقم المجمع ", centre.getTitle().toString());
        assertEquals("مركز اقتراع تجريبي 1", ((TextView) centre.findViewById(R.id.centreNameLine)).getText().toString());
    }

    @Test
    public void blockTabStaysWhenRecreated() throws Exception {
        ActivityController<FindMyCentreActivity> controller = build(FindMyCentreActivity.class, null);
        // Selected through the navigation index, the same value checked again after recreation.
        controller.get().getSupportActionBar().setSelectedNavigationItem(1);
        idle();
        controller.recreate();
        idle();
        screen = controller.get();
        // 2 tabs after recreation, so none were added twice.
        assertEquals(2, screen.getSupportActionBar().getTabCount());
        assertEquals(1, screen.getSupportActionBar().getSelectedNavigationIndex());
        search("302");
        assertEquals("مركز اقتراع تجريبي 1", ((TextView) follow(screen).findViewById(R.id.centreNameLine)).getText().toString());
    }

    @Test
    public void emptyUnknownAndOverlongBlocksFindNoCentre() {
        search("");
        assertEquals("العثور على أي مركز", message(dialog()));
        search("999");
        assertEquals("العثور على أي مركز", message(dialog()));
        // Eleven digits exceed the int range, whose maximum 2147483647 has ten, and the search
        // must still answer with not found.
        search("99999999999");
        assertEquals("العثور على أي مركز", message(dialog()));
        // A single check after all three searches: none of them started a screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
