/*
 * Formats the current moment in the device's time zone. A new SimpleDateFormat is made on every
 * call because that class is not thread-safe, and Locale.US keeps the digits ASCII.
 */
package com.eltera.tools.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as yyyy-MM-dd, local time.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss, local time.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
