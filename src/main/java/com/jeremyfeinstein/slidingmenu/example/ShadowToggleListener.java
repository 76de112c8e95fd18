package com.jeremyfeinstein.slidingmenu.example;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.gu.elections.main.R;

final class ShadowToggleListener implements CompoundButton.OnCheckedChangeListener {
    private PropertiesActivity activity;

    ShadowToggleListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        // Checked picks shadow when d() returns 0, otherwise shadowright. Unchecked passes null.
        if (z) {
            this.activity.getSlidingMenu().g(this.activity.getSlidingMenu().d() == 0 ? R.drawable.shadow : R.drawable.shadowright);
        } else {
            this.activity.getSlidingMenu().a((Drawable) null);
        }
    }
}
