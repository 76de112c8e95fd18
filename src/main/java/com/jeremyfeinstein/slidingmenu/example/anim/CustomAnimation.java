/*
 * Base for the menu animation samples. Each subclass supplies a title resource and a
 * CanvasTransformer. onCreate puts a SampleListFragment in the content frame and installs that
 * transformer on the sliding menu's behind view.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import android.os.Bundle;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.example.BaseActivity;
import com.jeremyfeinstein.slidingmenu.example.SampleListFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

public abstract class CustomAnimation extends BaseActivity {
	private CanvasTransformer transformer;
	
	public CustomAnimation(int titleRes, CanvasTransformer transformer) {
		super(titleRes);
		this.transformer = transformer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame, new SampleListFragment())
				.commit();

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		setSlidingActionBarEnabled(true);
		// A scroll scale of 0 keeps the behind view from scrolling, so only the transformer moves
		// it.
		sm.setBehindScrollScale(0.0f);
		sm.setBehindCanvasTransformer(transformer);
	}
}
