package com.jeremyfeinstein.slidingmenu.example;

import android.widget.SeekBar;

final class BehindWidthListener implements SeekBar.OnSeekBarChangeListener {
    private PropertiesActivity activity;

    BehindWidthListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Fraction of the menu width, e.g. 25 of 100 on 480 px gives 120 px, truncated to int.
        float fraction = (float) seekBar.getProgress() / seekBar.getMax();
        this.activity.getSlidingMenu().setBehindWidth((int) (this.activity.getSlidingMenu().getWidth() * fraction));
        // Triggers a new measure and layout with the changed value.
        this.activity.getSlidingMenu().requestLayout();
    }
}
