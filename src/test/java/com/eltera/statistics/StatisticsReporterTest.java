/*
 * Robolectric tests of the daily statistics report sent by StatisticsReporter. One covers the home
 * screen's delayed post to stat_keep and its fields; the other covers the two conditions under
 * which nothing is scheduled. The "jw_statistics_config" preferences hold "statistics_date", which
 * both gates the report and records the day it was sent. MobileInfo's static instance is cleared
 * so that each test reads the device facts again under its own permissions.
 */
package com.eltera.statistics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.eltera.StandIns;
import com.eltera.identity.DeviceIdentity;
import com.eltera.main.MainActivity;
import com.eltera.tools.util.DateUtils;
import com.eltera.tools.util.MobileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {

    Application app;
    SharedPreferences config;
    ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        config = app.getSharedPreferences("jw_statistics_config", Context.MODE_PRIVATE);
        StandIns.identityReady();
    }

    @After
    public void close() throws Exception {
        if (home != null) {
            home.close();
        }
        // Clearing after the test as well keeps facts read under this test's denied permission out
        // of the next test.
        forgetMobileInfo();
    }

    /** The device facts are read once a process; the next reader reads them again. */
    static void forgetMobileInfo() throws Exception {
        Field field = MobileInfo.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * 10 s after the home screen shows (again), stat_keep gets the device's one report and the
     * day is remembered. As on a current Android, the app may not read the device id.
     */
    @Test
    public void homeScreenPostsTheDailyReportOnce() throws Exception {
        // Denies READ_PHONE_STATE and then clears MobileInfo, so the report is built from facts
        // read without that permission.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        forgetMobileInfo();
        // The stat_keep list of StubServer lasts for the whole process, so the count is taken
        // first and only its growth is checked.
        final int before = StubServer.kept("stat_keep").size();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // At 3 s the screen is paused and resumed. The next 11 s pass the 10 s delay counted from
        // that resume, 14 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Polls up to 10000 ms until the day is stored, which marks the report as done.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return config.contains("statistics_date");
            }
        }, 10000));
        // The condition is never true, so this only waits 500 ms, leaving time for a second report
        // to arrive before the count is checked.
        StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 500);
        assertEquals(DateUtils.getCurrentDate(), config.getString("statistics_date", ""));
        List<Map<String, String>> reports = StubServer.kept("stat_keep");
        // Exactly one new report, although the screen was resumed twice.
        assertEquals(before + 1, reports.size());
        Map<String, String> report = reports.get(before);
        assertEquals(DeviceIdentity.getInstance().getMid(), report.get("identification"));
        assertEquals("official", report.get("channel"));
        assertEquals("1.0", report.get("version"));
        assertEquals(Build.MODEL, report.get("model"));
        assertEquals(Build.FINGERPRINT, report.get("fingerprint"));
    }

    /** The report waits for the next day and for a network: otherwise nothing is scheduled. */
    @Test
    public void reportWaitsForTheNextDayAndForANetwork() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Queued tasks are drained first, so a zero next-task time afterwards means
        // reportStatistics scheduled nothing.
        looper.idle();
        // Today's date marks the report as already sent.
        config.edit().putString("statistics_date", DateUtils.getCurrentDate()).commit();
        StatisticsReporter.reportStatistics(app);
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

        // An earlier day allows a report. With no active network, though, nothing is scheduled
        // either.
        config.edit().putString("statistics_date", "2000-01-01").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StatisticsReporter.reportStatistics(app);
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
