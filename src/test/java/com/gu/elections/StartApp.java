/*
 * Has no assertions, so it passes whenever the server starts and the launcher builds without
 * throwing; the printed output is the only check.
 */
package com.gu.elections;

import android.widget.ListView;

import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.example.ExampleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the election API stand-in, then the launcher under Robolectric. Prints the
 * screen's title and the rows of its menu. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // server() runs first so the elections.server property is set before the launcher's
        // lifecycle runs.
        System.out.println("Election API stand-in: " + Screens.server());
        ExampleListActivity launcher = Screens.start(ExampleListActivity.class);
        System.out.println(launcher.getTitle());
        ListView menu = (ListView) launcher.findViewById(R.id.mainMenuList);
        for (String row : Screens.rows(menu, R.id.txt)) {
            // trim drops leading and trailing whitespace from each row's text.
            System.out.println("  " + row.trim());
        }
    }
}
