package com.jeremyfeinstein.slidingmenu.example;

import android.widget.SeekBar;

final class FadeDegreeListener implements SeekBar.OnSeekBarChangeListener {
    private PropertiesActivity activity;

    FadeDegreeListener(PropertiesActivity activity) {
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
        // Fraction of the bar, e.g. 50 of 100 gives 0.5. Applied only when the drag ends.
        this.activity.getSlidingMenu().setFadeDegree((float) seekBar.getProgress() / seekBar.getMax());
    }
}
