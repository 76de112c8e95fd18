/*
 * Slide sample; slideInterpolator is a static ease-out curve that SlideTransformer reads on each
 * frame.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import android.view.animation.Interpolator;

import com.gu.elections.main.R;

public class CustomSlideAnimation extends CustomAnimation {
	static Interpolator slideInterpolator = new CubicEaseOutInterpolator();

	public CustomSlideAnimation() {
		super(R.string.anim_slide, new SlideTransformer());
	}

	
}
