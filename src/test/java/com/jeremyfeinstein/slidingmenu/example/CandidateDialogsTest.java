/*
 * Opens CentreInformationActivity directly with a hand-built CentreInfoParcelBean extra, with the
 * server running and Arabic texts. The tests use candidateButton when the CPR is empty and the
 * r-prefixed buttons when one is set. Candidate lists arrive after a server reply, so candidates()
 * waits for the dialog's list view. The block list is read without waiting.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.dialog;
import static com.gu.elections.Screens.message;
import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.server;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.tap;
import static com.gu.elections.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.elections.main.R;
import com.gu.support.Strings;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CandidateDialogsTest {

    @Before
    public void arabicWithServer() throws Exception {
        Strings.language = 1;
        server();
    }

    /**
     * Arguments follow the bean's constructor order; searchType is 0 and the original flags copy
     * mun and par.
     */
    private static CentreInformationActivity centre(int govId, int cirId, String cpr, int mun, int par) {
        return start(CentreInformationActivity.class, new Intent().putExtra("centreInformation",
                new CentreInfoParcelBean("مركز اقتراع تجريبي", "عنوان", govId, cirId, 26.2, 50.5, 1, cpr, "ناخب تجريبي 1", 1, "الدائرة الأولى", "First Constituency",
                        mun, par, 0, mun, par)));
    }

    /** Taps the button and waits for the candidate dialog; returns the names it lists. */
    private static List<String> candidates(CentreInformationActivity screen, int button) throws Exception {
        tap(screen.findViewById(button));
        // dialog() is null until an alert shows, hence both checks.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.candidateListView) != null);
        return rows((ListView) dialog().findViewById(R.id.candidateListView), R.id.candidateNameText);
    }

    @Test
    public void centreCandidatesParliamentaryFirstThenMunicipal() throws Exception {
        // governorateId 2, circleId 1, both elections, no voter.
        CentreInformationActivity screen = centre(2, 1, "", 1, 1);
        assertEquals(Arrays.asList("مرشح تجريبي 5"), candidates(screen, R.id.candidateButton));
        AlertDialog candidateDialog = dialog();
        // The same dialog instance swaps its list in place when switching between munButton and
        // parButton.
        tap(candidateDialog.findViewById(R.id.munButton));
        assertEquals(Arrays.asList("مرشح تجريبي 6"), rows((ListView) candidateDialog.findViewById(R.id.candidateListView), R.id.candidateNameText));
        tap(candidateDialog.findViewById(R.id.parButton));
        assertEquals(Arrays.asList("مرشح تجريبي 5"), rows((ListView) candidateDialog.findViewById(R.id.candidateListView), R.id.candidateNameText));
    }

    @Test
    public void centreWithoutApprovedCandidatesShowsTheToast() throws Exception {
        // governorateId 5 with circleId 2 gets no approved candidates; the toast text is English
        // even with language 1.
        CentreInformationActivity screen = centre(5, 2, "", 1, 1);
        tap(screen.findViewById(R.id.candidateButton));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sorry! No Candidate Data Available Now, Please check again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultScreenCandidatesAndTheVotersMissingElection() throws Exception {
        // The expected names include a suffixed candidate 2 that the offline list in
        // CandidateListTest lacks, so these names come from the server reply.
        CentreInformationActivity screen = centre(1, 1, "850101234", 0, 1);
        assertEquals(Arrays.asList("مرشح تجريبي 1", "مرشح تجريبي 2 (معدل)", "مرشح تجريبي 4"), candidates(screen, R.id.rcandidateButton));
        AlertDialog candidateDialog = dialog();
        tap(candidateDialog.findViewById(R.id.munButton));
        // With mun at 0, munButton raises the alert and empties the list instead of loading
        // candidates.
        assertEquals("لا توجد انتخابات بلدية لهذه المحافظة", message(dialog()));
        assertEquals(0, ((ListView) candidateDialog.findViewById(R.id.candidateListView)).getAdapter().getCount());
    }

    @Test
    public void resultScreenBlocks() {
        // No waitFor: the block list is there right after the tap.
        CentreInformationActivity screen = centre(1, 2, "850101234", 0, 1);
        tap(screen.findViewById(R.id.rblockButton));
        assertEquals(Arrays.asList("مجمع - 305", "مجمع - 306"), rows((ListView) dialog().findViewById(R.id.blockListView), R.id.blockListText));
    }
}
