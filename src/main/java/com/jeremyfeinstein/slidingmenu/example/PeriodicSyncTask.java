/*
 * Runs on a Timer and fetches pickup points, then candidates, through ElectionApi, at most once
 * every five minutes. DataSyncService.lastSyncTime gates each run. It is advanced only when both
 * fetches return without throwing, so a failed run is tried again on the next tick.
 */
package com.jeremyfeinstein.slidingmenu.example;

import com.gu.network.ElectionApi;
import com.gu.support.AppLog;

import java.util.Date;
import java.util.TimerTask;

final class PeriodicSyncTask extends TimerTask {
    private DataSyncService service;

    PeriodicSyncTask(DataSyncService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        long currentTimeStamp = new Date().getTime();
        // 300000 ms is five minutes. Example: last sync at 1,000,000 and now 1,200,000 gives
        // 200,000, so the run is skipped. A negative gap, from a clock set back, forces a sync.
        if (currentTimeStamp - this.service.lastSyncTime >= 300000 || currentTimeStamp - this.service.lastSyncTime < 0) {
            AppLog.info("Service is running for syncing");
            try {
                ElectionApi.fetchPoints(this.service.getApplicationContext(), ElectionApi.serverUrl("https://www.ballot.example:83/elections2014/REST/getPickupPoints"));
                ElectionApi.fetchCandidates(this.service.getApplicationContext(), ElectionApi.serverUrl("https://www.ballot.example:83/elections2014/REST/getCandidates"));
                // Records the time the run started, not the time it finished.
                this.service.lastSyncTime = currentTimeStamp;
            } catch (Exception e) {
                AppLog.info("An error occurred " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            AppLog.info("Will not sync because 5 minutes has not passed");
        }
    }
}
