package com.jeremyfeinstein.slidingmenu.example;

import android.widget.SeekBar;

final class ShadowWidthListener implements SeekBar.OnSeekBarChangeListener {
    private PropertiesActivity activity;

    ShadowWidthListener(PropertiesActivity activity) {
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
        // e.g. progress 10 of 100 on a 480 px menu gives 48 px. The cast truncates any fraction.
        int shadowWidth = (int) ((float) seekBar.getProgress() / seekBar.getMax() * this.activity.getSlidingMenu().getWidth());
        this.activity.getSlidingMenu().setShadowWidth(shadowWidth);
        // Redraws using the new value.
        this.activity.getSlidingMenu().invalidate();
    }
}
