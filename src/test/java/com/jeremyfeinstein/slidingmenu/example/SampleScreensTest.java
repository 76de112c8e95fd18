/*
 * Exercises the sliding-menu sample screens: a menu attached to an activity, the properties screen
 * whose controls change menu settings, the view pager that changes touch mode by page, and a
 * custom animation. Several settings have no getter, so setting() reads the private SlidingMenu
 * fields by reflection. Renaming those fields therefore breaks these tests at run time, not at
 * compile time.
 */
package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.settle;
import static com.gu.elections.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.example.anim.CustomAnimation;
import com.jeremyfeinstein.slidingmenu.example.anim.CustomScaleAnimation;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SampleScreensTest {

    /** A setting that the menu keeps to itself. */
    private static Object setting(SlidingMenu menu, String name) throws Exception {
        // getDeclaredField looks only in SlidingMenu itself, so the named field must be declared
        // there and not in a superclass.
        Field field = SlidingMenu.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(menu);
    }

    @Test
    public void attachedMenuClosesOnBack() {
        AttachExample screen = start(AttachExample.class);
        // The attached menu wraps the content and becomes the first child of android.R.id.content.
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        menu.toggle();
        settle();
        assertTrue(menu.isMenuShowing());
        // The first back press only closes the open menu; the second, with the menu closed,
        // finishes the activity.
        screen.onBackPressed();
        assertFalse(menu.isMenuShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void propertiesControlsChangeTheMenu() throws Exception {
        PropertiesActivity screen = start(PropertiesActivity.class);
        SlidingMenu menu = screen.getSlidingMenu();
        // The width is read before any change because the width settings below are scaled from it.
        int width = menu.getWidth();
        ((RadioGroup) screen.findViewById(R.id.mode)).check(R.id.left_right);
        settle();
        assertEquals(SlidingMenu.LEFT_RIGHT, menu.getMode());
        // LEFT_RIGHT adds a second menu frame, which must get its own list.
        assertNotNull(screen.findViewById(R.id.menu_frame_two).findViewById(android.R.id.list));
        ((RadioGroup) screen.findViewById(R.id.mode)).check(R.id.right);
        assertEquals(SlidingMenu.RIGHT, menu.getMode());

        RadioGroup touch = (RadioGroup) screen.findViewById(R.id.touch_above);
        touch.check(R.id.touch_above_none);
        assertEquals(SlidingMenu.TOUCHMODE_NONE, setting(menu, "touchModeAbove"));
        touch.check(R.id.touch_above_margin);
        assertEquals(SlidingMenu.TOUCHMODE_MARGIN, setting(menu, "touchModeAbove"));
        touch.check(R.id.touch_above_full);
        assertEquals(SlidingMenu.TOUCHMODE_FULLSCREEN, setting(menu, "touchModeAbove"));

        // Progress is read in thousandths: behind width 500 gives width / 2, shadow width 100
        // gives width / 10, scroll scale 1000 gives 1f and fade degree 250 gives 0.25f.
        stopAt(screen, R.id.behind_width, 500);
        assertEquals(width / 2, setting(menu, "behindWidth"));
        stopAt(screen, R.id.scroll_scale, 1000);
        assertEquals(1f, setting(menu, "scrollScale"));
        stopAt(screen, R.id.shadow_width, 100);
        assertEquals(width / 10, setting(menu, "shadowWidth"));
        ((CheckBox) screen.findViewById(R.id.shadow_enabled)).setChecked(false);
        // Unchecking the shadow box clears the shadow drawable to null rather than zeroing its
        // width.
        assertEquals(null, setting(menu, "shadow"));
        stopAt(screen, R.id.fade_degree, 250);
        assertEquals(0.25f, setting(menu, "fadeDegree"));
        ((CheckBox) screen.findViewById(R.id.fade_enabled)).setChecked(false);
        assertEquals(false, setting(menu, "fadeEnabled"));
    }

    /** The user lets go of the seek bar at that progress. */
    private static void stopAt(Activity screen, int seekBar, int progress) {
        SeekBar bar = (SeekBar) screen.findViewById(seekBar);
        bar.setProgress(progress);
        // setProgress alone does not apply the setting; the screen applies it when tracking stops,
        // so onStopTrackingTouch is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void viewPagerHasFiveColourPagesAndOnlyTheFirstSwipesFromAnywhere() throws Exception {
        ActivityController<ViewPagerActivity> controller = Robolectric.buildActivity(ViewPagerActivity.class).setup();
        ViewPagerActivity screen = controller.get();
        SlidingMenu menu = screen.getSlidingMenu();
        // The pager has no XML id and is found by the id "VP".hashCode(), the same id pageColour
        // uses in its fragment tags.
        ViewPager pager = (ViewPager) screen.findViewById("VP".hashCode());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(screen.getResources().getColor(R.color.red), pageColour(screen, 0));
        pager.setCurrentItem(1);
        settle();
        // Any page other than the first sets margin touch mode, so the menu then opens only from
        // the edge.
        assertEquals(SlidingMenu.TOUCHMODE_MARGIN, setting(menu, "touchModeAbove"));
        pager.setCurrentItem(0);
        settle();
        assertEquals(SlidingMenu.TOUCHMODE_FULLSCREEN, setting(menu, "touchModeAbove"));

        pager.setCurrentItem(2);
        settle();
        // The controller is paused, its state saved and stopped before recreate, so the current
        // page is restored and blue page 2 comes back with its fragment.
        controller.pause().saveInstanceState(new Bundle()).stop();
        controller.recreate();
        settle();
        assertEquals(screen.getResources().getColor(R.color.blue), pageColour(controller.get(), 2));
    }

    /** The colour of the page that the screen's pager holds at that position. */
    private static int pageColour(ViewPagerActivity screen, int position) {
        // The tag follows the format FragmentPagerAdapter uses for its pages, so a page can be
        // found without going through the adapter.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + "VP".hashCode() + ":" + position);
        return ((ColorDrawable) ((ViewGroup) page.getView()).getChildAt(0).getBackground()).getColor();
    }

    /** The canvas transformer that the screen gave its menu, and the menu's scroll scale. */
    private static String animation(Class<? extends CustomAnimation> screen) throws Exception {
        SlidingMenu menu = start(screen).getSlidingMenu();
        // The transformer's class name and the scroll scale together show what the animation
        // screen configured.
        return setting(menu, "transformer").getClass().getSimpleName() + " " + setting(menu, "scrollScale");
    }

    @Test
    public void animationDrawsTheMenuThroughItsTransformer() throws Exception {
        // The scale animation installs ScaleTransformer and sets the scroll scale to 0.
        assertEquals("ScaleTransformer 0.0", animation(CustomScaleAnimation.class));
    }
}
