/*
 * Stand-in for SlidingMenu's SlidingFragmentActivity, which no registry here serves; written from
 * the app's own calls. An ActionBarSherlock fragment activity with a SlidingMenu:
 * setBehindContentView(int) sets the menu's layout, toggle() opens or closes the menu; after
 * onCreate the menu wraps the window (sliding action bar enabled) or only the content.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {
    private SlidingMenu slidingMenu;
    private boolean slidingActionBarEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        slidingMenu.attachToActivity(this, slidingActionBarEnabled ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);
    }

    /** Views of the menu are found too, before the menu joins the window. */
    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        return view != null || slidingMenu == null ? view : slidingMenu.findViewById(id);
    }

    /**
     * Hands layouts' fragment tags to the support library's fragments: support-v4 r7 answers only
     * the older factory call, which this platform's Activity skips for fragment tags.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return "fragment".equals(name) ? onCreateView(name, context, attrs) : super.onCreateView(parent, name, context, attrs);
    }

    /** Sets the menu from a layout. */
    public void setBehindContentView(int layoutRes) {
        slidingMenu.setMenu(layoutRes);
    }

    /** Opens the menu when it is closed, closes it when it shows. */
    public void toggle() {
        slidingMenu.toggle();
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /** Called in onCreate: true slides the action bar with the content, false leaves it in place. */
    public void setSlidingActionBarEnabled(boolean enabled) {
        // Unlike SlidingMenu's own helper, which throws IllegalStateException when this is called
        // after onPostCreate, this stub takes a late call silently, and that call then changes
        // nothing because the menu is already attached.
        slidingActionBarEnabled = enabled;
    }
}
