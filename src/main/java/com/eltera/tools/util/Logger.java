/*
 * Static logging entry points for error, info and debug messages; callers still evaluate their
 * arguments before every call.
 */
package com.eltera.tools.util;

/**
 * All three methods are empty, so every log call made through this class has no effect.
 */
public class Logger {
    public static final void logError(String tag, String message, Throwable e) {
    }
    public static final void logInfo(String tag, String message) {
    }
    public static final void logDebug(String tag, String message) {
    }

}
