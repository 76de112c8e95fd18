package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class GovtListActivity extends BaseActivity {

	public GovtListActivity() {
		super(R.string.title_activity_govt_list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {

			// Only language 1 sets the title here. Other languages leave it unchanged.
			if (Strings.language == 1) {
				setTitle(Strings.getString("Governorates"));
			}

			// customize the SlidingMenu
			SlidingMenu sm = getSlidingMenu();
			sm.setMode(SlidingMenu.RIGHT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

			// Layout first, so that content_frame exists for the replace below.
			setContentView(R.layout.content_frame);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new GovtListFragment())
					.commit();

		} catch (Exception ae) {
			Log.i("Left Right Activity",
					"an error occurred - " + ae.getMessage());
			ae.printStackTrace();
		}

	}

}
