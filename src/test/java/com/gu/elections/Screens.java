/*
 * Test helpers that drive Robolectric activities the way a user would. Every start goes through
 * build: strings load, Robolectric's setup runs create, start and resume, then the main looper is
 * drained. One server is started per test JVM and shared by all test classes. Each server() call
 * re-sets the elections.server property. waitFor is the only helper that lets real time pass for
 * replies coming from other threads.
 */
package com.gu.elections;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gu.support.Strings;

import electionserver.ElectionServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app's screens as a user does: starts them, taps, reads what shows. */
public final class Screens {
    /**
     * Null until the first server() call; static and guarded by synchronized, so concurrent first
     * calls start only one server.
     */
    private static String server;

    /** The election API stand-in on a free port of this machine, with elections.server pointing at it. */
    public static synchronized String server() throws IOException {
        if (server == null) {
            // The data folder is a relative File, so it resolves against the JVM's working
            // directory.
            server = new ElectionServer(new File("stubs/server/data")).start();
        }
        // Set on every call, not only the first, so a test that cleared the property in its setup
        // gets it back.
        System.setProperty("elections.server", server);
        return server;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return build(screen, intent).get();
    }

    /** Starts the screen and keeps its controller, to take it through later steps of its life. */
    public static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
        Strings.loadStrings();
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Starts the screen that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns and returns null when nothing was
        // started, in which case the next line throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The same intent is passed on so its extras reach the new screen.
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds: replies from the server arrive on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 30000 ms; a condition already true on the first call returns
        // before any idle.
        for (long end = System.currentTimeMillis() + 30000; !condition.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    /** A finger sliding across the view at half its height, then time for the view to settle. */
    public static void swipe(View view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 5; step++) {
            // Five moves at 10 ms intervals spread evenly along x: from 400 to 0 they land at 320,
            // 240, 160, 80 and 0.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }

    /** Idles the main thread for long enough that animations and delayed steps have run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static void tapRow(ListView list, int position) {
        // The adapter builds the row view fresh with no recycled view, and the position doubles as
        // the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    public static void tap(View button) {
        button.performClick();
        idle();
    }

    /** The text of the given view in each row of the list. */
    public static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh; the cast requires textId to name a TextView inside the row.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
