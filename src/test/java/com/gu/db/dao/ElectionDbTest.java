package com.gu.db.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.gu.db.beans.CandidateBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElectionDbTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> cprs(List candidates) {
        List<String> cprs = new ArrayList<String>();
        for (Object candidate : candidates) {
            cprs.add(((CandidateBean) candidate).getCpr());
        }
        return cprs;
    }

    @Test
    public void approvedCandidatesOfATypeForOneGovernorateOrAll() {
        assertEquals(List.of("700000001", "700000002", "700000003"), cprs(ElectionDb.getType1Candidates(context, 1)));
        assertEquals(List.of("700000001", "700000002", "700000003", "700000005", "700000008", "700000010"), cprs(ElectionDb.getType1Candidates(context, 0)));
        assertEquals(List.of(), cprs(ElectionDb.getType2Candidates(context, 1)));
        assertEquals(List.of("700000006", "700000007", "700000009", "700000011"), cprs(ElectionDb.getType2Candidates(context, 0)));
    }

    @Test
    public void blockSearchFindsTheVotingCentreOrNothing() {
        assertEquals(2, ElectionDb.getCircuit(context, 305).getCircuitId());
        assertEquals(null, ElectionDb.getCircuit(context, 999));
    }

    @Test
    public void theCopiedDatabaseIsKeptBetweenOpens() {
        ElectionDb.updateCandidateImage(context, 1, "700000002");
        assertEquals(1, ((CandidateBean) ElectionDb.getType1Candidates(context, 1).get(1)).getDownloaded());
    }
}
