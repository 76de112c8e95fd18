package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class LeftAndRightActivity extends BaseActivity {

	public LeftAndRightActivity() {
		super(R.string.centre_list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setTitle(Strings.getString("Centres"));
			// Stays 0 when the selectedTab extra is absent.
			int selectedTab = 0;

			if (getIntent().hasExtra("selectedTab")) {
				selectedTab = getIntent().getExtras().getInt("selectedTab");
				AppLog.info("Intent Passed Index is " + selectedTab);
			}

			// Check the centre type whether it is a supervisor or a voting
			// centre
			int centreType = 1; // 1 -> Voting centres, 3 -> Supervisor Centres
			// Without the extra the type stays 1 and the title stays Centres. Any value other than
			// 1 shows the supervisor title.
			if (getIntent().hasExtra("centreType")) {
				centreType = getIntent().getExtras().getInt("centreType");
				if (centreType == 1) {
					setTitle(Strings.getString("Centres"));
				} else {
					setTitle(Strings.getString("SupervisorCentres"));
				}
			}
			// customize the SlidingMenu
			SlidingMenu sm = getSlidingMenu();
			sm.setMode(SlidingMenu.RIGHT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

			// The layout must be set before replacing into content_frame. On re-creation the
			// FragmentManager restores the list and its pages itself.
			setContentView(R.layout.content_frame);
			if (savedInstanceState == null)
				getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame,
							new CentreListActivity(selectedTab, centreType))
					.commit();

		} catch (Exception ae) {
			// Errors are logged and swallowed, and the activity stays open.
			Log.i("Left Right Activity",
					"an error occurred - " + ae.getMessage());
			ae.printStackTrace();
		}
	}
}
