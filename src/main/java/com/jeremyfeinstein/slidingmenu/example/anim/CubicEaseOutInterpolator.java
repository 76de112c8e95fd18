/*
 * Maps t to (t-1)^3+1: 0 at 0, 0.875 at 0.5, 1 at 1.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import android.view.animation.Interpolator;

final class CubicEaseOutInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float t) {
		t -= 1.0f;
		return (t * t * t) + 1.0f;
	}
}
