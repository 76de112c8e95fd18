package com.jeremyfeinstein.slidingmenu.example;

import android.widget.TextView;

/**
 * Holds a list row's title and subtitle views.
 */
final class ViewHolder {
    TextView titleView;
    TextView subtitleView;
}
