package com.jeremyfeinstein.slidingmenu.example.anim;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.j;

final class ZoomTransformer implements j {
	@Override
	public final void a(Canvas canvas, float percentOpen) {
		// The scale grows linearly from 0.75 at percentOpen 0 to 1.0 at 1, and is applied about
		// the canvas centre.
		float scale = (float) (0.75d + (0.25d * percentOpen));
		canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
	}
}
