package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.settle;
import static com.gu.elections.Screens.start;
import static com.gu.elections.Screens.swipe;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.example.anim.CustomAnimation;
import com.jeremyfeinstein.slidingmenu.example.anim.CustomScaleAnimation;
import com.jeremyfeinstein.slidingmenu.example.anim.CustomSlideAnimation;
import com.jeremyfeinstein.slidingmenu.example.anim.CustomZoomAnimation;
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
        Field field = SlidingMenu.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(menu);
    }

    private static boolean opensBySwipe(SlidingMenu menu, float fromX, float toX) {
        swipe(menu, fromX, toX);
        boolean opened = menu.g();
        menu.e();
        settle();
        return opened;
    }

    @Test
    public void attachedMenuClosesOnBack() {
        AttachExample screen = start(AttachExample.class);
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(20, ((ListView) screen.findViewById(R.id.menu_frame).findViewById(android.R.id.list)).getAdapter().getCount());
        swipe(menu, 10, menu.getWidth() - 10);
        assertTrue(menu.g());
        screen.onBackPressed();
        assertFalse(menu.g());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void propertiesControlsChangeTheMenu() throws Exception {
        PropertiesActivity screen = start(PropertiesActivity.class);
        SlidingMenu menu = screen.getSlidingMenu();
        int width = menu.getWidth();
        ((RadioGroup) screen.findViewById(R.id.mode)).check(R.id.left_right);
        settle();
        assertEquals(SlidingMenu.LEFT_RIGHT, menu.d());
        assertNotNull(screen.findViewById(R.id.menu_frame_two).findViewById(android.R.id.list));
        ((RadioGroup) screen.findViewById(R.id.mode)).check(R.id.right);
        assertEquals(SlidingMenu.RIGHT, menu.d());

        RadioGroup touch = (RadioGroup) screen.findViewById(R.id.touch_above);
        touch.check(R.id.touch_above_none);
        assertFalse(opensBySwipe(menu, width - 5, 5));
        touch.check(R.id.touch_above_margin);
        assertFalse(opensBySwipe(menu, width / 2, 5));
        assertTrue(opensBySwipe(menu, width - 5, 5));
        touch.check(R.id.touch_above_full);
        assertTrue(opensBySwipe(menu, width / 2, 5));

        View behind = menu.getChildAt(0);
        stopAt(screen, R.id.behind_width, 500);
        settle();
        assertEquals(width / 2, behind.getWidth());
        stopAt(screen, R.id.scroll_scale, 1000);
        assertEquals(width / 2, (int) behind.getTranslationX());
        stopAt(screen, R.id.shadow_width, 100);
        assertEquals(width / 10, setting(menu, "shadowWidth"));
        ((CheckBox) screen.findViewById(R.id.shadow_enabled)).setChecked(false);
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
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void viewPagerHasFiveColourPagesAndOnlyTheFirstSwipesFromAnywhere() {
        ActivityController<ViewPagerActivity> controller = Robolectric.buildActivity(ViewPagerActivity.class).setup();
        ViewPagerActivity screen = controller.get();
        SlidingMenu menu = screen.getSlidingMenu();
        ViewPager pager = (ViewPager) screen.findViewById("VP".hashCode());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(screen.getResources().getColor(R.color.red), pageColour(screen, 0));
        assertTrue(opensBySwipe(menu, menu.getWidth() / 2, menu.getWidth() - 5));
        pager.setCurrentItem(1);
        settle();
        assertFalse(opensBySwipe(menu, menu.getWidth() / 2, menu.getWidth() - 5));
        assertTrue(opensBySwipe(menu, 5, menu.getWidth() - 5));

        pager.setCurrentItem(2);
        settle();
        controller.pause().saveInstanceState(new Bundle()).stop();
        controller.recreate();
        settle();
        assertEquals(screen.getResources().getColor(R.color.blue), pageColour(controller.get(), 2));
    }

    /** The colour of the page that the screen's pager holds at that position. */
    private static int pageColour(ViewPagerActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + "VP".hashCode() + ":" + position);
        return ((ColorDrawable) ((ViewGroup) page.getView()).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void slidingTitleBarSlidesTheWindowSlidingContentOnlyTheContent() {
        SlidingMenu titleBar = start(SlidingTitleBar.class).getSlidingMenu();
        assertEquals("DecorView", titleBar.getParent().getClass().getSimpleName());
        SlidingContent content = start(SlidingContent.class);
        assertEquals(android.R.id.content, ((View) content.getSlidingMenu().getParent()).getId());
        assertEquals(20, ((ListView) content.findViewById(R.id.content_frame).findViewById(android.R.id.list)).getAdapter().getCount());
    }

    /** The canvas transformer that the screen gave its menu, and the menu's scroll scale. */
    private static String animation(Class<? extends CustomAnimation> screen) throws Exception {
        SlidingMenu menu = start(screen).getSlidingMenu();
        return setting(menu, "transformer").getClass().getSimpleName() + " " + setting(menu, "scrollScale");
    }

    @Test
    public void animationsDrawTheMenuThroughTheirTransformers() throws Exception {
        assertEquals("ScaleTransformer 0.0", animation(CustomScaleAnimation.class));
        assertEquals("SlideTransformer 0.0", animation(CustomSlideAnimation.class));
        assertEquals("ZoomTransformer 0.0", animation(CustomZoomAnimation.class));
    }
}
