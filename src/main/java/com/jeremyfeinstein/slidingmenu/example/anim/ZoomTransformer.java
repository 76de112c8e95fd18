/*
 * Scales the canvas about its centre from 0.75 when closed to 1.0 when open; half open gives
 * 0.875.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

final class ZoomTransformer implements CanvasTransformer {
	@Override
	public final void transformCanvas(Canvas canvas, float percentOpen) {
		float scale = (float) (0.75d + (0.25d * percentOpen));
		canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
	}
}
