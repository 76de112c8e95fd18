/*
 * Pushes the canvas down by the part of the ease-out curve not yet reached; at 0.5 open it sits
 * 12.5% of the height lower.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

final class SlideTransformer implements CanvasTransformer {
    SlideTransformer() {
    }

    @Override
    public final void transformCanvas(Canvas canvas, float percentOpen) {
        canvas.translate(0.0f, canvas.getHeight() * (1.0f - CustomSlideAnimation.slideInterpolator.getInterpolation(percentOpen)));
    }
}
