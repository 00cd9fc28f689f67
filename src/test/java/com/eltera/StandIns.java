package com.eltera;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server (started once for the test JVM; every test runs in the
 * one Robolectric sandbox of robolectric.properties, so its router ports are bound once) and a
 * wait that runs the main looper while the app's background threads work.
 */
public final class StandIns {

    /** Starts the stand-in server if it is not running and points the JVM's HTTP at it. */
    public static int server() throws IOException {
        int port = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Runs the main looper in steps of 50 ms until the condition holds; false after the timeout. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
