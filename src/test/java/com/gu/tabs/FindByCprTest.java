/*
 * Drives the CPR tab, which FindMyCentreActivity opens on, with the server running and Arabic
 * texts. search fills the CPR and the day, month and year fields, then taps search. Input errors
 * appear at once as alerts, each tied to a Strings key. A matching voter opens
 * CentreInformationActivity only after the server replies, so those tests poll with waitFor.
 */
package com.gu.tabs;

import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.follow;
import static com.gu.elections.Screens.message;
import static com.gu.elections.Screens.server;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.tap;
import static com.gu.elections.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.example.CentreInformationActivity;
import com.jeremyfeinstein.slidingmenu.example.FindMyCentreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindByCprTest {
    private FindMyCentreActivity screen;

    @Before
    public void openCprTab() throws Exception {
        Strings.language = 1;
        server();
        screen = start(FindMyCentreActivity.class);
    }

    private void search(String cpr, String day, String month, String year) {
        ((EditText) screen.findViewById(R.id.cprTextField)).setText(cpr);
        ((EditText) screen.findViewById(R.id.ddText)).setText(day);
        ((EditText) screen.findViewById(R.id.mmText)).setText(month);
        ((EditText) screen.findViewById(R.id.yyText)).setText(year);
        tap(screen.findViewById(R.id.cprSearchButton));
    }

    @Test
    public void eachInputErrorHasItsMessageInOrder() {
        // The cases fix a precedence. Day 32 with month 13 reports the day, and day 1 with month
        // 13 reports the month. 30/2/2015 is stopped by the year check before the February check,
        // which 30/2/1985 then reaches.
        String[][] cases = { { "", "", "", "", "CPRFieldEmpty" }, { "850101234", "1", "", "1985", "DateExample" }, { "850101234", "32", "13", "2015", "DayGreaterError" },
                { "850101234", "1", "13", "2015", "MonthGreaterError" }, { "850101234", "30", "2", "2015", "YearGreaterError" },
                { "850101234", "30", "2", "1985", "FebGreaterError" }, { "850101234", "1", "1", "1799", "YearFormatIncorrect" } };
        for (String[] input : cases) {
            search(input[0], input[1], input[2], input[3]);
            // The key is the assertion's failure message, naming which case broke.
            assertEquals(input[4], Strings.getString(input[4]), message(dialog()));
        }
    }

    @Test
    public void knownVoterOpensTheResultScreen() throws Exception {
        // A leading zero in the day is accepted.
        search("850101234", "01", "1", "1985");
        // peek leaves the intent in place for follow to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        CentreInformationActivity result = follow(screen);
        assertEquals("البحث بواسطة الرقم الشخصي", result.getTitle().toString());
        assertEquals("ناخب تجريبي 1", ((TextView) result.findViewById(R.id.rvoterNameLabel)).getText().toString());
        assertEquals("850101234", ((TextView) result.findViewById(R.id.rcprValueLabel)).getText().toString());
        // parImage shown and munImage gone for this voter.
        assertEquals(View.VISIBLE, result.findViewById(R.id.parImage).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.munImage).getVisibility());
        assertEquals("مركز اقتراع تجريبي 1", ((TextView) result.findViewById(R.id.rcentreNameLine)).getText().toString());
    }

    @Test
    public void unknownVoterGivesNoResult() throws Exception {
        // The same CPR with day 2 instead of 1 gets no result, so the birth date must match too.
        search("850101234", "2", "1", "1985");
        waitFor(() -> dialog() != null && message(dialog()).equals(Strings.getString("NoResultCPR")));
    }

    @Test
    public void voterWhoseBlockHasNoCentre() throws Exception {
        // A voter whose block has no centre yields NoCentreFound rather than NoResultCPR.
        search("880808222", "8", "8", "1988");
        waitFor(() -> dialog() != null && message(dialog()).equals(Strings.getString("NoCentreFound")));
    }
}
