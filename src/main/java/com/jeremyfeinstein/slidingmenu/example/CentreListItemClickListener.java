/*
 * Forwards a tapped centre-list row to CentreListFragment.openCentre; the adapter's row id is
 * ignored and only the position counts.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class CentreListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Held strongly for as long as the list keeps this listener.
     */
    private CentreListFragment fragment;

    CentreListItemClickListener(CentreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position is used directly as the index into the fragment's centre list.
        this.fragment.openCentre(position);
    }
}
