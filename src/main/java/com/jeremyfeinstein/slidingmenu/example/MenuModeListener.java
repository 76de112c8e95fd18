package com.jeremyfeinstein.slidingmenu.example;

import android.widget.RadioGroup;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Applies the chosen side to the activity's sliding menu. Any other id changes nothing.
 */
final class MenuModeListener implements RadioGroup.OnCheckedChangeListener {
    private PropertiesActivity activity;

    MenuModeListener(PropertiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SlidingMenu slidingmenu = this.activity.getSlidingMenu();
        if (checkedId == R.id.left) {
            slidingmenu.setMode(SlidingMenu.LEFT);
            slidingmenu.setShadowDrawable(R.drawable.shadow);
        } else if (checkedId == R.id.right) {
            slidingmenu.setMode(SlidingMenu.RIGHT);
            slidingmenu.setShadowDrawable(R.drawable.shadowright);
        } else if (checkedId == R.id.left_right) {
            // Only left_right also sets a second menu frame and fills it with a fragment.
            slidingmenu.setMode(SlidingMenu.LEFT_RIGHT);
            slidingmenu.setSecondaryMenu(R.layout.menu_frame_two);
            // menu_frame_two is present only after the layout call above.
            this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new SampleListFragment()).commit();
            slidingmenu.setSecondaryShadowDrawable(R.drawable.shadowright);
            slidingmenu.setShadowDrawable(R.drawable.shadow);
        }
    }
}
