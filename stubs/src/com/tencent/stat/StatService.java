// Stand-in for Tencent MTA's StatService (com.tencent.stat): instead of reporting to the MTA
// servers it records every page and event in memory, in order, so a run can read them in events.
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class StatService {

    /** One line per report: "kind name", and " {key=value}" for a KV event. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getName());
    }

    public static void trackBeginPage(Context context, String pageName) {
        record("trackBeginPage " + pageName);
    }

    public static void trackEndPage(Context context, String pageName) {
        record("trackEndPage " + pageName);
    }

    public static void trackCustomEvent(Context context, String eventId) {
        record("trackCustomEvent " + eventId);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        record("trackCustomKVEvent " + eventId + " " + properties);
    }

    private static void record(String event) {
        if (StatConfig.enableStatService) {
            events.add(event);
        }
    }
}
