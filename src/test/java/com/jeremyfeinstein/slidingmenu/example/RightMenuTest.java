/*
 * Checks the right-hand sliding menu shared by the app's screens. A swipe or toggle() opens it,
 * and its rows repeat the launcher's with a home row at the top. Choosing an entry closes the menu
 * and starts the home screen and then the chosen one. The rows depend on showPickupMenu in the
 * default preferences, held on the screen as pickupMode, which NavigationRunnable uses to map a
 * position to a screen.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.settle;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.swipe;
import static com.gu.elections.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RightMenuTest {

    @Before
    public void arabic() {
        Strings.language = 1;
    }

    private static void pickupMenu(int shown) {
        // Written with commit() before the screen starts, so the menu is built with the chosen row
        // count.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("showPickupMenu", shown).commit();
    }

    /** Asserts that the screen went home, then on to the given screen (the last started comes first). */
    private static void openedHomeThen(Activity from, Class<?> screen) {
        // getNextStartedActivity returns the most recent start first, so the chosen screen is read
        // before home even though home was started earlier.
        ShadowActivity shadow = shadowOf(from);
        assertEquals(screen.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(ExampleListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeOpensTheMenuAndAnEntryClosesItAndOpensItsScreen() {
        GovtListActivity screen = start(GovtListActivity.class);
        SlidingMenu menu = screen.getSlidingMenu();
        assertFalse(menu.isMenuShowing());
        // A swipe from 10 px inside the right edge to x 10 opens the menu, which slides in from
        // the right.
        swipe(menu, menu.getWidth() - 10, 10);
        assertTrue(menu.isMenuShowing());
        ListView entries = (ListView) screen.findViewById(R.id.rightMenuUnderList);
        assertEquals(List.of("الصفحة الرئيسية", "المحافظات – الدوائر الانتخابية ومرشحيها", "مراكز الاقتراع", "المراكز العامة ", "القائمة الشاملة لكل المترشحين",
                " المراكز الإشرافية", "الإستعلام عن دائرة انتخابية ", "حول انتخابات 2014"), rows(entries, R.id.txt));
        // Row 6 is find-my-centre: the home row at 0 shifts every launcher row down by one.
        tapRow(entries, 6);
        assertFalse(menu.isMenuShowing());
        // settle() lets the close and the queued navigation finish before the started intents are
        // read.
        settle();
        openedHomeThen(screen, FindMyCentreActivity.class);
    }

    @Test
    public void withPickupPointsTheMenuHasNineEntries() {
        pickupMenu(1);
        AboutUsActivity screen = start(AboutUsActivity.class);
        // toggle() opens the menu in code instead of by a swipe.
        screen.toggle();
        settle();
        ListView entries = (ListView) screen.findViewById(R.id.rightMenuUnderList);
        // With pickup on, row 7 is the pickup entry and row 8 is About, giving nine rows in all
        // instead of eight.
        assertEquals("مواقع  التوصيل المجاني", rows(entries, R.id.txt).get(7));
        tapRow(entries, 7);
        settle();
        openedHomeThen(screen, PickUpActivity.class);
        tapRow(entries, 8);
        settle();
        openedHomeThen(screen, AboutUsActivity.class);
    }

    @Test
    public void withoutPickupPointsPositionSevenIsAboutAndEightOpensNothing() {
        BaseActivity screen = start(AboutUsActivity.class);
        // Setting pickupMode directly bypasses the preference. Position 7 then means About, and 8
        // lies past the last entry and starts nothing.
        screen.pickupMode = 0;
        new NavigationRunnable(screen, 7).run();
        openedHomeThen(screen, AboutUsActivity.class);
        new NavigationRunnable(screen, 8).run();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
