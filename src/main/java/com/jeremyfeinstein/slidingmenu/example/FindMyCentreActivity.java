package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class FindMyCentreActivity extends BaseActivity {

	public FindMyCentreActivity() {
		super(R.string.title_activity_find_my_centre);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception during setup is logged and swallowed, so the activity stays open in
		// whatever state it reached.
		try {
			setTitle(Strings.getString("FindMyCentre"));

			// customize the SlidingMenu
			SlidingMenu sm = getSlidingMenu();
			sm.setMode(SlidingMenu.RIGHT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

			// set the Above View
			setContentView(R.layout.content_frame);
			// The content_frame layout must be set before the fragment can replace into it. On
			// re-creation the FragmentManager restores the fragment and its pages itself.
			if (savedInstanceState == null)
				getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame, new FindCentreFragment())
					.commit();
		} catch (Exception ae) {
			Log.i("Find My centre activity",
					"an error occurred - " + ae.getMessage());
			ae.printStackTrace();
		}

	}
}
