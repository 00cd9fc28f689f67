// Stand-in for Tencent MTA's StatConfig (com.tencent.stat): the switches the app sets at start.
// The only one that acts here is setEnableStatService, which turns StatService's recording on/off.
package com.tencent.stat;

public class StatConfig {

    static boolean enableStatService = true;

    /**
     * Empty here and in the next method; in MTA these turn on debug logging and the reporting of
     * uncaught exceptions.
     */
    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setEnableStatService(boolean enable) {
        enableStatService = enable;
    }
}
