/*
 * Drives FindCentreFragment's pager from its action bar tabs by using the selected tab's position
 * directly as the page index. The fragment must therefore add its tabs in the same order as its
 * pager's pages.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

/**
 * Moves the fragment's pager to the selected tab's position. Unselecting or reselecting a tab
 * needs no action, and pager must be assigned before any tab is added.
 */
final class FindCentreTabSelectionListener implements ActionBar.TabListener {
    private FindCentreFragment fragment;

    FindCentreTabSelectionListener(FindCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // pager is read on each call, not cached.
        this.fragment.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
