/*
 * Menu sample whose behind view ScaleTransformer stretches horizontally as it opens.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import com.gu.elections.main.R;

public class CustomScaleAnimation extends CustomAnimation {

	public CustomScaleAnimation() {
		super(R.string.anim_scale, new ScaleTransformer());
	}
}
