package com.jeremyfeinstein.slidingmenu.example;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gu.support.AppLog;

import java.util.Timer;

/**
 * Only the first onStartCommand schedules the task; later startService calls skip it, so the timer
 * never gets a second task.
 */
public class DataSyncService extends Service {
	long lastSyncTime =0;
	private Timer timer = new Timer();
	private boolean started = false;
	public DataSyncService() {
		AppLog.info("Atleast this is invoked");
	}

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {timer.cancel();}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!started) {
			AppLog.info("Service is starting now");
			long delay = 0;
			long period = 33000;
			// First run at once (delay 0), then every 33000 ms, which is 33 seconds, at a fixed
			// rate.
			timer.scheduleAtFixedRate(new PeriodicSyncTask(this), delay, period);
			started = true;
			
		}
		// START_STICKY asks the system to recreate the service if its process is killed.
		return START_STICKY;
	}

	
}
