/*
 * Exercises CandidateListActivity in Arabic with elections.server cleared, so lists come from
 * local data; only the photo test starts the server. It checks several things. The five tabs
 * appear, with the parliamentary list first and the municipal list after the radio switch. Each
 * tab filters its own list. Paging far away and back, or recreating the activity, must not list
 * candidates twice. A tab without a municipal election shows a message. Photos end up marked
 * downloaded. Pages are found through the pager adapter's fragment tags.
 */
package com.gu.tabs;

import static com.gu.elections.Screens.build;
import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.idle;
import static com.gu.elections.Screens.message;
import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.server;
import static com.gu.elections.Screens.settle;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.ActionBar;
import com.gu.db.beans.CandidateBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.example.CandidateListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CandidateListTest {

    @Before
    public void arabicWithoutServer() {
        // language 1 gives the Arabic texts these assertions expect; it is static, so it is set
        // before any screen starts.
        Strings.language = 1;
        // server() in other test classes sets this property for the whole JVM, so it is cleared
        // here.
        System.clearProperty("elections.server");
    }

    /** The views of the page that the pager shows. */
    private static View page(CandidateListActivity screen) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.candidateTabListPager);
        // FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id and
        // position; a page not yet created gives a null fragment and the next line throws.
        String tag = "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem();
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void fiveTabsWithParliamentaryThenMunicipalCandidates() {
        CandidateListActivity screen = start(CandidateListActivity.class);
        ActionBar bar = screen.getSupportActionBar();
        assertEquals(5, bar.getTabCount());
        assertEquals("كل المترشحون", bar.getTabAt(0).getText().toString());
        ListView all = (ListView) page(screen).findViewById(R.id.allCandidatesListFragment);
        // The default list is parliamentary; its candidates 1, 2, 3, 5, 8 and 10 share none with
        // the municipal 6, 7, 9 and 11 below.
        assertEquals(Arrays.asList("مرشح تجريبي 1", "مرشح تجريبي 2", "مرشح تجريبي 3", "مرشح تجريبي 5", "مرشح تجريبي 8", "مرشح تجريبي 10"),
                rows(all, R.id.candidateNameTxt2));
        assertEquals("الدائرة الأولى - محافظة العاصمة", rows(all, R.id.candidateDetailsTxt).get(0));
        ((RadioGroup) page(screen).findViewById(R.id.RadioGroup01)).check(R.id.RadioButton_Mun);
        // Runs the main-thread work queued by the radio change before the rows are read.
        idle();
        assertEquals(Arrays.asList("مرشح تجريبي 6", "مرشح تجريبي 7", "مرشح تجريبي 9", "مرشح تجريبي 11"), rows(all, R.id.candidateNameTxt2));
        bar.selectTab(bar.getTabAt(2));
        idle();
        View muharraq = page(screen);
        ((RadioGroup) muharraq.findViewById(R.id.RadioGroup01)).check(R.id.RadioButton_Mun);
        idle();
        // Tab 2's municipal list holds 6 and 7 only, a subset of the first tab's municipal list.
        assertEquals(Arrays.asList("مرشح تجريبي 6", "مرشح تجريبي 7"), rows((ListView) muharraq.findViewById(R.id.allCandidatesListFragment), R.id.candidateNameTxt2));
        // No alert here, unlike tab 1 in capitalHasNoMunicipalElection.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void candidatesAreListedOnceAfterPagingAwayAndAfterRecreation() {
        ActivityController<CandidateListActivity> controller = build(CandidateListActivity.class, null);
        ActionBar bar = controller.get().getSupportActionBar();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.candidateTabListPager);
        // With the default offscreen limit of one page, moving to tab 4 takes down page 0's view
        // and returning rebuilds it; the rows must appear once, not twice.
        for (int tab : new int[] {4, 0}) {
            bar.selectTab(bar.getTabAt(tab));
            settle();
            // The frames that end the pager's scroll and take down the pages out of its reach.
            pager.computeScroll();
            pager.computeScroll();
            idle();
        }
        List<String> all = Arrays.asList("مرشح تجريبي 1", "مرشح تجريبي 2", "مرشح تجريبي 3", "مرشح تجريبي 5", "مرشح تجريبي 8", "مرشح تجريبي 10");
        assertEquals(all, rows((ListView) page(controller.get()).findViewById(R.id.allCandidatesListFragment), R.id.candidateNameTxt2));
        // Saves state, destroys the activity and builds a new one that restores its fragments.
        controller.recreate();
        idle();
        // Still 5 tabs, so recreation did not add them a second time.
        assertEquals(5, controller.get().getSupportActionBar().getTabCount());
        // The page found by tag must be the one on screen, not a restored fragment left detached.
        assertTrue(page(controller.get()).isAttachedToWindow());
        assertEquals(all, rows((ListView) page(controller.get()).findViewById(R.id.allCandidatesListFragment), R.id.candidateNameTxt2));
    }

    @Test
    public void capitalHasNoMunicipalElection() {
        CandidateListActivity screen = start(CandidateListActivity.class);
        ActionBar bar = screen.getSupportActionBar();
        bar.selectTab(bar.getTabAt(1));
        idle();
        View capital = page(screen);
        ((RadioGroup) capital.findViewById(R.id.RadioGroup01)).check(R.id.RadioButton_Mun);
        idle();
        // Both the alert text and an emptied list are expected.
        assertEquals("لا توجد انتخابات بلدية لهذه المحافظة", message(dialog()));
        assertEquals(0, ((ListView) capital.findViewById(R.id.allCandidatesListFragment)).getAdapter().getCount());
    }

    @Test
    public void photosAreFetchedAndMarkedDownloaded() throws Exception {
        // Re-sets the property that @Before cleared, so photos can be fetched.
        server();
        CandidateListActivity screen = start(CandidateListActivity.class);
        // Polls for up to 30 s until the first row of getType1Candidates(screen, 1) reports
        // getDownloaded() == 1.
        waitFor(() -> ((CandidateBean) ElectionDb.getType1Candidates(screen, 1).get(0)).getDownloaded() == 1);
    }
}
