/*
 * Runs work on the main thread through a Handler bound to the main Looper, which is created when
 * the class loads; posted runnables run in the order they were posted.
 */
package com.eltera.tools.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行: every method posts through the one Handler that getMainHandler returns, so a
 * runnable posted here can be removed with getMainHandler().removeCallbacks.
 */
public class MainThread {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
