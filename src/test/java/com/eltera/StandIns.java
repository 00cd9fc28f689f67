/*
 * Tests call these in order: server before any activity, waitFor whenever work is pending on the
 * main looper or on other threads, and identityReady before requests whose content depends on the
 * identity task.
 */
package com.eltera;

import android.os.Looper;

import com.eltera.tools.util.ThreadPoolUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server (started once for the test JVM; every test runs in the
 * one Robolectric sandbox of robolectric.properties, so its router ports are bound once), a wait
 * that runs the main looper while the app's background threads work, and a wait for the identity.
 */
public final class StandIns {

    /** Starts the stand-in server if it is not running and points the JVM's HTTP at it. */
    public static int server() throws IOException {
        // Port 0 leaves the choice to StubServer. The port it reports goes into the proxy
        // properties and is returned.
        int port = StubServer.start(0);
        // Only the http.* properties are set, so plain HTTP from the JVM is routed to the server
        // and HTTPS is not.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Runs the main looper in steps of 50 ms until the condition holds; false after the timeout. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper by 50 ms of virtual time; the 20 ms real sleep gives
            // pool threads time to work. The deadline counts real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the identity task that the app's start runs in the pool (the requests send what it reads). */
    public static void identityReady() throws Exception {
        Field field = ThreadPoolUtils.class.getDeclaredField("executor");
        field.setAccessible(true);
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idle means no running task and nothing queued; a task submitted after this check
                // passes is not waited for.
                return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            }
        }, 10000));
    }
}
