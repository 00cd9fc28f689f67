/*
 * Checks the splash screen's timing and its ad path. With nothing stored it starts MainActivity
 * after exactly one second of looper time. With an ad list stored under the ad_data preferences it
 * shows the ad view, and skip starts home at once. Back during the splash, followed by
 * destruction, starts nothing at all. idle() advances the main looper clock so that delayed posts
 * run without real waiting.
 */
package com.eltera.main.welcome;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eltera.main.MainActivity;
import com.tl.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The plain splash opens home after its second; a stored splash ad shows, and skip opens home at once. */
    @Test
    public void splashThenHomeAndTheAdCanBeSkipped() {
        ActivityController<WelcomeActivity> plain = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // At 900 ms nothing has started; the extra 100 ms reaches the one-second mark and home is
        // started.
        idle(900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(plain.get().isFinishing());

        // commit() writes synchronously, so the next splash built below reads the stored ad list.
        app.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().putString("data",
                "{\"data\":[{\"type\":6,\"clickurl\":\"http://a.example/6\"},"
                        + "{\"type\":3,\"downloadurl\":\"http://a.example/3.png\",\"clickurl\":\"http://a.example/3\"}]}").commit();
        WelcomeActivity ad = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ads).getVisibility());
        ad.findViewById(R.id.tv_skip).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home opened by skip carries no data URI.
        assertNull(home.getData());
        // Three seconds later the splash's own timer has started no second home.
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Back during the splash closes the app; the splash's pending task must not bring home up. */
    @Test
    public void backDuringTheSplashOpensNothing() {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is taken through pause, stop and destroy before the clock advances, so any
        // task it left pending would run after destruction.
        splash.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
