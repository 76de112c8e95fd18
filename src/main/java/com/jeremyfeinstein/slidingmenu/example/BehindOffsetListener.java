package com.jeremyfeinstein.slidingmenu.example;

import android.widget.SeekBar;

final class BehindOffsetListener implements SeekBar.OnSeekBarChangeListener {
    private PropertiesActivity activity;

    BehindOffsetListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Applied only when the drag ends. Progress over max gives a fraction, e.g. 30 of 100 is 0.3.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.getSlidingMenu().setBehindScrollScale((float) seekBar.getProgress() / seekBar.getMax());
    }
}
