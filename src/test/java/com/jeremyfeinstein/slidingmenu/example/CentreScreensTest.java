/*
 * Drives the centre screens under Robolectric, in Arabic by default. Each test starts a screen
 * through the Screens helpers, taps list rows or buttons, and then checks what follows: the next
 * screen, its tabs, its pager page, its list rows, a dialog or the outgoing intent. The expected
 * names and counts come from the app's sample data, so they change if that data does.
 * Strings.language is static and shared by every test in the process, so the Before method resets
 * it; otherwise the order the tests run in would decide which language a screen shows.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.build;
import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.follow;
import static com.gu.elections.Screens.idle;
import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.tap;
import static com.gu.elections.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.elections.main.R;
import com.gu.support.Strings;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CentreScreensTest {

    /**
     * Setting 1 gives the Arabic texts asserted below, whatever an earlier test, such as
     * englishCentreScreen, left in the static field.
     */
    @Before
    public void arabic() {
        Strings.language = 1;
    }

    @Test
    public void governorateOpensCentresOnItsTab() throws Exception {
        GovtListActivity governorates = start(GovtListActivity.class);
        ListView list = (ListView) governorates.findViewById(R.id.govtListView);
        assertEquals(Arrays.asList("محافظة العاصمة", "محافظة المحرق", "المحافظة الشمالية", "المحافظة الجنوبية"), rows(list, R.id.govtListText));
        // Tapping index 2 must open the centre screen with both the action-bar tab and the pager
        // on 2, so the receiving screen has to keep the tab index and the pager position in step.
        tapRow(list, 2);
        LeftAndRightActivity centres = follow(governorates);
        assertEquals(2, centres.getSupportActionBar().getSelectedNavigationIndex());
        assertEquals(2, ((ViewPager) centres.findViewById(R.id.centreListPager)).getCurrentItem());
        // Page 2 holds northList, and in these tests each tab index has its own list view id: 0 is
        // capitalList, 2 is northList and 3 is southList.
        assertEquals(Arrays.asList("الدائرة الأولى - مركز اقتراع تجريبي 5", "الدائرة الثانية - مركز اقتراع تجريبي 6"),
                rows((ListView) centres.findViewById(R.id.northList), R.id.centreNameTxt));
    }

    @Test
    public void votingCentresListFourGovernoratesAndOpenACentre() throws Exception {
        ExampleListActivity launcher = start(ExampleListActivity.class);
        tapRow((ListView) launcher.findViewById(R.id.mainMenuList), 1);
        // Row 1 of the launcher starts LeftAndRightActivity with no centreType extra (see
        // LauncherTest), which is why voting centres are listed here.
        LeftAndRightActivity centres = follow(launcher);
        ActionBar bar = centres.getSupportActionBar();
        assertEquals("مراكز الاقتراع", centres.getTitle().toString());
        assertEquals(4, bar.getTabCount());
        assertEquals("محافظة الجنوبية", bar.getTabAt(3).getText().toString());
        assertEquals(Arrays.asList("الدائرة الأولى - مركز اقتراع تجريبي 1", "الدائرة الثانية - مركز اقتراع تجريبي 2"),
                rows((ListView) centres.findViewById(R.id.capitalList), R.id.centreNameTxt));
        // idle() lets queued work run, so the tab change has reached the pager before its position
        // is read.
        bar.selectTab(bar.getTabAt(3));
        idle();
        assertEquals(3, ((ViewPager) centres.findViewById(R.id.centreListPager)).getCurrentItem());
        ListView south = (ListView) centres.findViewById(R.id.southList);
        assertEquals("عنوان تجريبي 8، مجمع 903", rows(south, R.id.centreAddressText).get(1));
        tapRow(south, 1);
        // The centre row's intent is read directly rather than followed, to check the parcel it
        // carries: the second south row has governorateId 5 and circleId 2.
        CentreInfoParcelBean centre = shadowOf(centres).getNextStartedActivity().getParcelableExtra("centreInformation");
        assertEquals("مركز اقتراع تجريبي 8", centre.centreName);
        assertEquals(5, centre.governorateId);
        assertEquals(2, centre.circleId);
    }

    @Test
    public void supervisoryCentresAreTypeThree() throws Exception {
        ExampleListActivity launcher = start(ExampleListActivity.class);
        // Row 4 starts the same screen with centreType 3 (see LauncherTest), so its capital list
        // holds only the supervisory sample.
        tapRow((ListView) launcher.findViewById(R.id.mainMenuList), 4);
        LeftAndRightActivity centres = follow(launcher);
        // The expected title keeps its leading space because it is compared with exact equality.
        assertEquals(" المراكز الإشرافية", centres.getTitle().toString());
        assertEquals(Arrays.asList("مركز إشرافي تجريبي 1"), rows((ListView) centres.findViewById(R.id.capitalList), R.id.centreNameTxt));
    }

    @Test
    public void centreScreensKeepTheirTabsAndCentresWhenRecreated() {
        // build makes the screen from a hand-made intent instead of tapping through the launcher;
        // selectedTab and centreType are the extras the screen reads.
        ActivityController<LeftAndRightActivity> centres = build(LeftAndRightActivity.class, new Intent().putExtra("selectedTab", 2).putExtra("centreType", 3));
        // recreate() destroys and rebuilds the activity, so the assertions that follow show that
        // the tab count, the selected tab and the type-3 lists survive it.
        centres.recreate();
        idle();
        ActionBar bar = centres.get().getSupportActionBar();
        assertEquals(4, bar.getTabCount());
        assertEquals(2, bar.getSelectedNavigationIndex());
        assertEquals(Arrays.asList("مركز إشرافي تجريبي 3"), rows((ListView) centres.get().findViewById(R.id.northList), R.id.centreNameTxt));
        bar.selectTab(bar.getTabAt(0));
        idle();
        assertEquals(Arrays.asList("مركز إشرافي تجريبي 1"), rows((ListView) centres.get().findViewById(R.id.capitalList), R.id.centreNameTxt));
        // Both an empty and a non-empty cpr are tried because the centre screen picks its layout
        // by it: the name is in centreNameLine when cpr is empty and in rcentreNameLine otherwise.
        for (String cpr : Arrays.asList("", "850101234")) {
            ActivityController<CentreInformationActivity> centre = build(CentreInformationActivity.class, capitalCentre(cpr));
            centre.recreate();
            idle();
            TextView name = (TextView) centre.get().findViewById(cpr.isEmpty() ? R.id.centreNameLine : R.id.rcentreNameLine);
            assertEquals("مركز اقتراع تجريبي 1", name.getText().toString());
        }
    }

    @Test
    public void publicCentreOpensWithoutVotingButtons() throws Exception {
        ExampleListActivity launcher = start(ExampleListActivity.class);
        tapRow((ListView) launcher.findViewById(R.id.mainMenuList), 2);
        PublicActivity publicCentres = follow(launcher);
        ListView list = (ListView) publicCentres.findViewById(R.id.publicListView);
        assertEquals(Arrays.asList("مركز عام تجريبي 1", "مركز عام تجريبي 2"), rows(list, R.id.centreNameTxt));
        tapRow(list, 0);
        CentreInformationActivity screen = follow(publicCentres);
        assertEquals("مركز عام تجريبي 1", ((TextView) screen.findViewById(R.id.centreNameLine)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonContainer).getVisibility());
    }

    /**
     * Intent for the first capital centre; 26.2285 and 50.586 are the coordinates that reappear in
     * the directions intent below, and cpr chooses the layout variant.
     */
    private static Intent capitalCentre(String cpr) {
        return new Intent().putExtra("centreInformation", new CentreInfoParcelBean("مركز اقتراع تجريبي 1", "عنوان تجريبي 1، مجمع 301", 1, 1,
                26.2285, 50.586, 1, cpr, "", 1, "الدائرة الأولى", "First Constituency", 0, 1, 0, 0, 1));
    }

    @Test
    public void centreScreenShowsTheCentreItsBlocksAndTheWay() {
        CentreInformationActivity screen = start(CentreInformationActivity.class, capitalCentre(""));
        assertEquals("مركز المعلومات", screen.getTitle().toString());
        assertEquals("محافظة العاصمة - الدائرة الأولى", ((TextView) screen.findViewById(R.id.consLineInfo)).getText().toString());
        assertEquals("عنوان تجريبي 1، مجمع 301", ((TextView) screen.findViewById(R.id.addressLine)).getText().toString());
        // With no image for the centre, the placeholder drawable nocentreimage is shown; it is
        // identified by the resource id it was created from.
        assertEquals(R.drawable.nocentreimage, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.centreImage)).getDrawable()).getCreatedFromResId());
        // With this intent the candidate container stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.candidateInformationArabicContainer).getVisibility());
        tap(screen.findViewById(R.id.blockButton));
        // The block button opens a dialog listing the eligible blocks, and dialog() is read twice,
        // so both reads must return the same showing dialog.
        assertEquals("المجمعات المؤهلة", shadowOf(dialog()).getTitle().toString());
        assertEquals(Arrays.asList("مجمع - 301", "مجمع - 302", "مجمع - 304"), rows((ListView) dialog().findViewById(R.id.blockListView), R.id.blockListText));
        tap(screen.findViewById(R.id.drivingdirectionsbutton));
        // The directions button starts an ACTION_VIEW intent whose destination is the centre's
        // latitude,longitude and whose start address is empty.
        Intent way = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        assertEquals("http://maps.google.com/maps?saddr=&daddr=26.2285,50.586&directionsmode=driving&zoom=17", way.getDataString());
    }

    @Test
    public void englishCentreScreen() {
        // No reset is needed afterwards, because the Before method sets the language back to 1
        // before every test.
        Strings.language = 2;
        CentreInformationActivity screen = start(CentreInformationActivity.class, capitalCentre(""));
        assertEquals("Centre Info", screen.getTitle().toString());
        assertEquals("Capital Governorate - First Constituency", ((TextView) screen.findViewById(R.id.consLineInfo)).getText().toString());
        assertEquals("Eligible Areas", ((TextView) screen.findViewById(R.id.blockButton)).getText().toString());
    }

    @Test
    public void aboutOpensItsPage() {
        // The about screen hosts AboutUsFragment in content_frame rather than drawing its own
        // content.
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("حول انتخابات 2014", about.getTitle().toString());
        assertTrue(about.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutUsFragment);
    }
}
