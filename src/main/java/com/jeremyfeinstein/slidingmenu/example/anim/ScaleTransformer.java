/*
 * Scales the canvas width by the open fraction, anchored at the left edge: half open draws at half
 * width.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

final class ScaleTransformer implements CanvasTransformer {
    ScaleTransformer() {
    }

    @Override
    public final void transformCanvas(Canvas canvas, float percentOpen) {
        canvas.scale(percentOpen, 1.0f, 0.0f, 0.0f);
    }
}
