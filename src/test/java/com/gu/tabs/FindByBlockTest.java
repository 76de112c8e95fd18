package com.gu.tabs;

import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.follow;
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

@RunWith(RobolectricTestRunner.class)
public class FindByBlockTest {
    private FindMyCentreActivity screen;

    @Before
    public void openBlockTab() {
        Strings.language = 1;
        screen = start(FindMyCentreActivity.class);
        ActionBar bar = screen.getSupportActionBar();
        bar.selectTab(bar.getTabAt(1));
        com.gu.elections.Screens.idle();
    }

    private void search(String block) {
        ((EditText) screen.findViewById(R.id.blockTextField)).setText(block);
        tap(screen.findViewById(R.id.blockSearchButton));
    }

    @Test
    public void knownBlockOpensItsCentreTitledForABlockSearch() throws Exception {
        search("302");
        CentreInformationActivity centre = follow(screen);
        assertEquals("البحث بواسطة رقم المجمع ", centre.getTitle().toString());
        assertEquals("مركز اقتراع تجريبي 1", ((TextView) centre.findViewById(R.id.centreNameLine)).getText().toString());
    }

    @Test
    public void emptyAndUnknownBlocksFindNoCentre() {
        search("");
        assertEquals("العثور على أي مركز", message(dialog()));
        search("999");
        assertEquals("العثور على أي مركز", message(dialog()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
