/*
 * Wraps the com.tencent.stat StatService in static methods. init sets StatConfig; the other
 * methods forward activity, page and custom events unchanged.
 */
package com.eltera.statistics;

import android.app.Activity;
import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

public class StatHelper {

    public final static void init(Context applicationContext, boolean isDebugEnable) {
        StatConfig.setDebugEnable(isDebugEnable);
        StatConfig.setAutoExceptionCaught(false);

        // With debug enabled the service is disabled, so nothing is reported. JWApplication passes
        // false, which enables it.
        if (isDebugEnable) {
            StatConfig.setEnableStatService(false);
        } else {
            StatConfig.setEnableStatService(true);
        }
    }

    public final static void onResume(Activity activity) {
        StatService.onResume(activity);
    }

    public final static void onPause(Activity activity) {
        StatService.onPause(activity);
    }

    public final static void trackBeginPage(Context context, String pageName) {
        StatService.trackBeginPage(context, pageName);
    }

    public final static void trackEndPage(Context context, String pageName) {
        StatService.trackEndPage(context, pageName);
    }

    public final static void trackCustomEvent(Context context, String eventId) {
        StatService.trackCustomEvent(context, eventId);
    }

    public final static void trackCustomKVEvent(Context context, String eventId, String key, String value) {
        // Each key-value event carries exactly one key. Properties rejects a null key or value
        // with NullPointerException.
        Properties prop = new Properties();
        prop.setProperty(key, value);
        StatService.trackCustomKVEvent(context, eventId, prop);
    }
}
