/*
 * Covers the launcher menu: its title and rows in each language, where each row leads, and the
 * language switch. The extra pickup row appears only when the default-preference int
 * showPickupMenu is 1. opened() writes that flag before starting the screen, then taps every row
 * and reduces each started intent to a short label. Strings.language is static, so the language
 * test switches back to 1 before it ends, leaving later tests in Arabic.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.idle;
import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.gu.elections.main.R;
import com.gu.support.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void showsTitleAndSevenArabicRows() {
        ExampleListActivity launcher = start(ExampleListActivity.class);
        assertEquals("انتخابات البحرين 2014", launcher.getTitle().toString());
        assertEquals(Arrays.asList("المحافظات – الدوائر الانتخابية ومرشحيها", "مراكز الاقتراع", "المراكز العامة ", "القائمة الشاملة لكل المترشحين",
                " المراكز الإشرافية", "الإستعلام عن دائرة انتخابية ", "حول انتخابات 2014"),
                rows((ListView) launcher.findViewById(R.id.mainMenuList), R.id.txt));
        // The row texts alone would pass even if the labels were laid out with no width, so the
        // layout is checked too.
        assertLabelsHaveRoom(launcher);
    }

    /** Each row's label, as the list lays it out, is wide enough to show its text. */
    private static void assertLabelsHaveRoom(ExampleListActivity launcher) {
        ListView menu = (ListView) launcher.findViewById(R.id.mainMenuList);
        // Stops a vacuous pass: with no laid-out children, the loop below would check nothing.
        assertTrue(menu.getChildCount() > 0);
        for (int row = 0; row < menu.getChildCount(); row++) {
            assertTrue(menu.getChildAt(row).findViewById(R.id.txt).getWidth() > 0);
        }
    }

    private static List<String> opened(int pickupShown) {
        // commit() writes synchronously, so the launcher started next reads the new value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("showPickupMenu", pickupShown).commit();
        ExampleListActivity launcher = start(ExampleListActivity.class);
        ListView menu = (ListView) launcher.findViewById(R.id.mainMenuList);
        List<String> screens = new ArrayList<String>();
        for (int row = 0; row < menu.getAdapter().getCount(); row++) {
            tapRow(menu, row);
            Intent next = shadowOf(launcher).getNextStartedActivity();
            // The regex drops everything up to the last dot of the class name. For example, an
            // intent for LeftAndRightActivity with centreType 3 becomes "LeftAndRightActivity 3",
            // and one without the extra stays as the bare simple name.
            screens.add(next.getComponent().getClassName().replaceAll(".*\\.", "") + (next.hasExtra("centreType") ? " " + next.getIntExtra("centreType", 0) : ""));
        }
        return screens;
    }

    @Test
    public void eachRowOpensItsScreen() {
        assertEquals(List.of("GovtListActivity", "LeftAndRightActivity", "PublicActivity", "CandidateListActivity", "LeftAndRightActivity 3",
                "FindMyCentreActivity", "AboutUsActivity"), opened(0));
        // With pickup on, PickUpActivity takes position 6 and About moves to 7, so every later
        // position shifts by one.
        assertEquals(List.of("GovtListActivity", "LeftAndRightActivity", "PublicActivity", "CandidateListActivity", "LeftAndRightActivity 3",
                "FindMyCentreActivity", "PickUpActivity", "AboutUsActivity"), opened(1));
    }

    @Test
    public void languageItemSwitchesToEnglishAndTheChoiceIsKept() {
        ExampleListActivity launcher = start(ExampleListActivity.class);
        // The same menu item toggles the language: it switches to English here and, clicked again
        // on the next screen, back to Arabic.
        shadowOf(launcher).clickMenuItem(R.id.languageSelectionEnglish);
        assertEquals("Bahrain Elections 2014", launcher.getTitle().toString());
        assertEquals(List.of("Governorates - Centers & Candidates", "Voting Centres", "Public Centres", "Complete Candidate List", "Supervisory Centres",
                "Find My Voting Centre", "About Elections 2014"), rows((ListView) launcher.findViewById(R.id.mainMenuList), R.id.txt));
        // idle() lets the relaid-out list settle before the label widths are measured.
        idle();
        assertLabelsHaveRoom(launcher);
        // A new launcher still shows English, so the choice outlives the screen that made it.
        ExampleListActivity next = start(ExampleListActivity.class);
        assertEquals("Bahrain Elections 2014", next.getTitle().toString());
        shadowOf(next).clickMenuItem(R.id.languageSelectionEnglish);
        assertEquals("انتخابات البحرين 2014", next.getTitle().toString());
        assertEquals(1, Strings.language);
    }
}
