package com.jeremyfeinstein.slidingmenu.example;

import android.widget.CompoundButton;

final class FadeEnabledListener implements CompoundButton.OnCheckedChangeListener {
    private PropertiesActivity activity;

    FadeEnabledListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the checkbox state through on every change.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.getSlidingMenu().setFadeEnabled(isChecked);
    }
}
