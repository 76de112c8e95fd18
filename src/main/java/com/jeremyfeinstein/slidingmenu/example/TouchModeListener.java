package com.jeremyfeinstein.slidingmenu.example;

import android.widget.RadioGroup;

import com.gu.elections.main.R;

/**
 * Maps the three touch radio buttons to 1, 0 and 2. Other ids change nothing.
 */
final class TouchModeListener implements RadioGroup.OnCheckedChangeListener {
    private PropertiesActivity activity;

    TouchModeListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        if (i == R.id.touch_above_full) {
            this.activity.getSlidingMenu().f(0x1);
        } else if (i == R.id.touch_above_margin) {
            this.activity.getSlidingMenu().f(0);
        } else if (i == R.id.touch_above_none) {
            this.activity.getSlidingMenu().f(0x2);
        }
    }
}
