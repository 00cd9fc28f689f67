/*
 * Runs after StatisticsReporter's delay. It builds the stat parameters, signs them into the
 * stat_keep URL and sends them through ApiClient, and ReportCallback records the date on success.
 */
package com.eltera.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltera.tools.net.ApiClient;
import com.eltera.tools.net.UrlSigner;

import java.util.HashMap;

final class ReportTask implements Runnable {
    final Context context;
    final SharedPreferences preferences;

    ReportTask(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        HashMap params = StatisticsReporter.buildStatParams(context);
        // The same params map is both signed into the URL and passed again to request.
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/stat_keep", params);
        ApiClient.getInstance().request(url, null, params, new ReportCallback(this));
    }
}
