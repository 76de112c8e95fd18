/*
 * Passes the position of each tapped row to ExampleListActivity.openMenuItem, which opens the
 * matching menu item. The clicked view and the row id are not used.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class ExampleItemClickListener implements AdapterView.OnItemClickListener {
    private ExampleListActivity activity;

    ExampleItemClickListener(ExampleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.activity.openMenuItem(position);
    }
}
