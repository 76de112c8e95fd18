package com.jeremyfeinstein.slidingmenu.example;

import android.widget.RadioGroup;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Maps the three touch radio buttons to the touch modes full screen, margin and none. Other ids
 * change nothing.
 */
final class TouchModeListener implements RadioGroup.OnCheckedChangeListener {
    private PropertiesActivity activity;

    TouchModeListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.touch_above_full) {
            this.activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        } else if (checkedId == R.id.touch_above_margin) {
            this.activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        } else if (checkedId == R.id.touch_above_none) {
            this.activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        }
    }
}
