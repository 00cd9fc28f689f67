/*
 * Runs tasks on one shared pool of five core threads, created when the class loads; execute
 * submits a task at once with no delay.
 */
package com.eltera.tools.util;

import android.support.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 线程池
 */
public class ThreadPoolUtils {
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(5);

    public static void execute(@NonNull Runnable command) {
        executor.execute(command);
    }
}
