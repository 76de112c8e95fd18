/*
 * Keeps the fragment's action bar in step with its pager: whichever page becomes selected, the tab
 * at that same index becomes the selected navigation item. Pages and tabs must therefore share one
 * index order.
 */
package com.jeremyfeinstein.slidingmenu.example;

final class FindCentrePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    private FindCentreFragment fragment;

    FindCentrePageChangeListener(FindCentreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the action bar's selected tab to position after the superclass call, which relies on actionBar
     * being assigned in onViewCreated.
     */
    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        this.fragment.actionBar.setSelectedNavigationItem(position);
    }
}
