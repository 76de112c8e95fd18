/*
 * Stand-in for SlidingMenu's canvas transformer, which can't be had here: it changes how the menu
 * is drawn while it slides, percentOpen running from 0 (closed) to 1 (open).
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.graphics.Canvas;

public interface j {
    void a(Canvas canvas, float percentOpen);
}
