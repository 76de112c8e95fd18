package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Builds its own SlidingMenu instead of extending BaseActivity, so it repeats BaseActivity's
 * offset, 0.35f and RIGHT settings.
 */
public class AttachExample extends FragmentActivity {

	private SlidingMenu slidingMenu;

	/**
	 * slidingMenu is assigned in onCreate, which always runs before a back press reaches this
	 * method.
	 */
	@Override
	public void onBackPressed() {
		if(slidingMenu.g()){
			slidingMenu.e();
		} else {
			super.onBackPressed();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(R.string.attach);
		setContentView(R.layout.content_frame);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SampleListFragment()).commit();

		// configure the SlidingMenu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.f(SlidingMenu.RIGHT);
		slidingMenu.i(R.dimen.shadow_width);
		slidingMenu.g(R.drawable.shadow);
		slidingMenu.d(R.dimen.slidingmenu_offset);
		slidingMenu.b(0.35f);
		slidingMenu.a(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.a(R.layout.menu_frame);
		// A second SampleListFragment instance fills menu_frame. The first one fills
		// content_frame.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new SampleListFragment()).commit();
	}

}
