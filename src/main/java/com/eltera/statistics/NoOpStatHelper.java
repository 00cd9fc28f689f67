/*
 * Offers static methods named like StatHelper's with empty bodies, so calls through it record
 * nothing. It has no init, trackEndPage or trackCustomEvent, and adds beginEvent and endEvent.
 */
package com.eltera.statistics;

import android.app.Activity;
import android.content.Context;

public class NoOpStatHelper {
    public final static void onResume(Activity activity) {
    }

    public final static void onPause(Activity activity) {
    }

    public final static void beginEvent(String eventId) {
    }

    public final static void endEvent(String eventId) {
    }

    public final static void trackBeginPage(Context context, String pageName) {
    }

    public final static void trackCustomKVEvent(Context context, String eventId, String key, String value) {
    }
}
