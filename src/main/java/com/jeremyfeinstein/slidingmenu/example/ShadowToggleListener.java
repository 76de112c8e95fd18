package com.jeremyfeinstein.slidingmenu.example;

import android.widget.CompoundButton;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class ShadowToggleListener implements CompoundButton.OnCheckedChangeListener {
    private PropertiesActivity activity;

    ShadowToggleListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checked picks shadow when the menu is on the left, otherwise shadowright. Unchecked passes null.
        if (isChecked) {
            this.activity.getSlidingMenu().setShadowDrawable(this.activity.getSlidingMenu().getMode() == SlidingMenu.LEFT ? R.drawable.shadow : R.drawable.shadowright);
        } else {
            this.activity.getSlidingMenu().setShadowDrawable(null);
        }
    }
}
