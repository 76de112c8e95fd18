/*
 * Builds a sliding menu by hand for a plain FragmentActivity, attaching it to the content and
 * filling both the content frame and the menu frame with a SampleListFragment. The back key closes
 * an open menu before it leaves the activity.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class AttachExample extends FragmentActivity {

	private SlidingMenu slidingMenu;

	@Override
	public void onBackPressed() {
		// While the menu is open, back only slides back to the content.
		if(slidingMenu.isMenuShowing()){
			slidingMenu.showContent();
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
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		// SLIDING_CONTENT makes the content view slide over the menu.
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.menu_frame);
		// This runs after setMenu has put the menu_frame layout into the menu, which holds the
		// container this transaction targets.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new SampleListFragment()).commit();
	}

}
