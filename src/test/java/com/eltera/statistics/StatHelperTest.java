/*
 * Robolectric test that opens MainActivity, taps its main_addtab button and looks in
 * StatService.events for the recorded resume and the two custom key-value click events.
 */
package com.eltera.statistics;

import com.eltera.main.MainActivity;
import com.tencent.stat.StatService;
import com.tl.news.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatHelperTest {

    private ActivityController<MainActivity> home;

    @After
    public void close() {
        if (home != null) {
            // Closing the controller runs the activity's remaining lifecycle, so it does not
            // outlive the test.
            home.close();
        }
    }

    /** The screens' page and click events reach the MTA stand-in. */
    @Test
    public void screenEventsReachTheStatService() {
        // events is static, so entries left by earlier tests in the process are cleared first.
        StatService.events.clear();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.main_addtab).performClick();
        assertTrue(StatService.events.contains("onResume " + MainActivity.class.getName()));
        assertTrue(StatService.events.contains("trackCustomKVEvent app_bottombar_click {pos=4}"));
        assertTrue(StatService.events.contains("trackCustomKVEvent home_page_click {type=bottombar}"));
    }
}
