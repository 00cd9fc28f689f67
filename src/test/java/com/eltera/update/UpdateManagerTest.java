/*
 * Robolectric tests of UpdateManager's daily version check. The home screen schedules the check,
 * and parseUpdateData reads the ask_version answer. It starts one update per changed version, and
 * each update stores its version under its key in the UpdateManager.CONFIG_NAME preferences.
 * "update_date" both gates the check and records its day. The tests read that stored state and the
 * latest dialog to see which updates started.
 */
package com.eltera.update;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.eltera.StandIns;
import com.eltera.main.MainActivity;
import com.eltera.tools.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.Callable;

import uk.me.lewisdeane.ldialogs.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    Application app;
    SharedPreferences config;
    ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        config = app.getSharedPreferences(UpdateManager.CONFIG_NAME, Context.MODE_PRIVATE);
    }

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
    }

    /** 15 s after the home screen opens, ask_version starts each update whose version changed. */
    @Test
    public void homeScreenAsksForVersionsAndStartsTheChangedUpdates() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper by the 15 s delay before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Polls up to 10000 ms for all three stored versions plus the update dialog of type d,
        // which together show that every changed update ran.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(config.getString("wifipage_version", ""))
                        && "2".equals(config.getString("ad_version", ""))
                        && "20161001".equals(config.getString("website_version", ""))
                        && ShadowDialog.getLatestDialog() instanceof d;
            }
        }, 10000));
        assertEquals(DateUtils.getCurrentDate(), config.getString("update_date", ""));
    }

    /** The check runs once a day and only with a network: otherwise nothing is scheduled. */
    @Test
    public void checkWaitsForTheNextDayAndForANetwork() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Pending tasks are drained first, so a zero next-task time later means checkUpdate
        // scheduled nothing.
        looper.idle();
        config.edit().putString("update_date", DateUtils.getCurrentDate()).commit();
        new UpdateManager(app).checkUpdate();
        // Today's date means the check is already done, and the looper stays idle.
        assertTrue(looper.isIdle() && looper.getNextScheduledTaskTime().equals(Duration.ZERO));

        // An earlier day with no active network: still nothing is scheduled.
        config.edit().putString("update_date", "2000-01-01").commit();
        connectivity.setActiveNetworkInfo(null);
        new UpdateManager(app).checkUpdate();
        assertTrue(looper.getNextScheduledTaskTime().equals(Duration.ZERO));

        // Same earlier day, now with a connected mobile network. Only now is a task scheduled,
        // which shows that both conditions are needed.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        new UpdateManager(app).checkUpdate();
        assertFalse(looper.getNextScheduledTaskTime().equals(Duration.ZERO));
    }

    /** Versions the server marks "ignore" or leaves empty start no update; a failed answer starts none. */
    @Test
    public void onlyChangedVersionsAreUpdated() throws Exception {
        StandIns.identityReady();
        UpdateManager manager = new UpdateManager(app);
        // errno 1 marks a failed answer, so wifipage version 4 must never be stored.
        manager.parseUpdateData("{\"errno\":1,\"data\":{\"wifipage_version\":\"4\"}}");
        // "ignore" and "" both mean no update, so only wifipage_version "3" changes.
        manager.parseUpdateData("{\"errno\":0,\"data\":{\"app_version\":\"ignore\",\"ad_version\":\"\","
                + "\"website_version\":\"ignore\",\"wifipage_version\":\"3\"}}");
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3".equals(config.getString("wifipage_version", ""));
            }
        }, 10000));
        // Waits 500 ms so that an update wrongly started for an ignored version would have had
        // time to store its version or show its dialog.
        StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 500);
        assertEquals("", config.getString("ad_version", ""));
        assertEquals("", config.getString("website_version", ""));
        // app_version "ignore" leaves no update dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
