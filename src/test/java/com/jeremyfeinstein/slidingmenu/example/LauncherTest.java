package com.jeremyfeinstein.slidingmenu.example;

import static com.gu.elections.Screens.rows;
import static com.gu.elections.Screens.start;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.gu.elections.main.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void showsTitleAndSevenArabicRows() {
        ExampleListActivity launcher = start(ExampleListActivity.class);
        assertEquals("انتخابات البحرين 2014", launcher.getTitle().toString());
        assertEquals(Arrays.asList("المحافظات – الدوائر الانتخابية ومرشحيها", "مراكز الاقتراع", "المراكز العامة ", "القائمة الشاملة لكل المترشحين",
                " المراكز الإشرافية", "الإستعلام عن دائرة انتخابية ", "حول انتخابات 2014"),
                rows((ListView) launcher.findViewById(R.id.mainMenuList), R.id.txt));
    }
}
