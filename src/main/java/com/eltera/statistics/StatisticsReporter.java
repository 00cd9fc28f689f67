/*
 * Schedules at most one retention report per day. reportStatistics compares today's date with the
 * date ReportCallback saved after the last successful report. When the two differ and the network
 * is up, it posts a ReportTask to MainThread to run 10 seconds later. A newer call first cancels
 * the task still pending, so repeated calls within the delay produce one report. buildStatParams
 * gathers the identity, device and network fields that the task sends.
 */
package com.eltera.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.DateUtils;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.MobileInfo;
import com.eltera.tools.util.NetworkUtils;

import java.util.HashMap;

/**
 * Description : 数据统计
 */
public class StatisticsReporter {
    // 等待发送的留存任务, 再次 onResume 时替换, 一天只发一次
    private static ReportTask pendingTask;

    /**
     * 发送留存数据。
     */
    public static void reportStatistics(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jw_statistics_config", Context.MODE_PRIVATE);
        String todayDate = DateUtils.getCurrentDate();
        // The date is saved only once a report succeeds, so a failed or cancelled report is
        // retried on a later call the same day.
        String reportedDate = sp.getString("statistics_date", "");
        // 当前日期和记录的日期不同，才发送留存数据
        // 当前网路环境可用，才发送留存数据
        if (!reportedDate.equals(todayDate)) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                MainThread.getMainHandler().removeCallbacks(pendingTask);
                pendingTask = new ReportTask(context, sp);
                // Example: calls at 0 s and 4 s leave only the second task, which runs at 14 s.
                MainThread.postDelayed(pendingTask, 10000L);
            }
        }
    }

    static HashMap<String, String> buildStatParams(Context context) {
        MobileInfo mobileInfo = MobileInfo.getInstance(context);
        DeviceIdentity identity = DeviceIdentity.getInstance();
        HashMap<String, String> params = new HashMap<String, String>(15);
        params.put("terminalid",    identity.getTid()); // 用户设备Id
        params.put("identification",identity.getMid());
        params.put("channel",       identity.getChannel());
        params.put("version",       AppUtils.getVersionName(context));
        params.put("mac",           mobileInfo.getDeviceKey());
        params.put("imei",          mobileInfo.getDeviceId());
        params.put("imsi",          mobileInfo.getSubscriberId());
        params.put("model",         mobileInfo.getModel());
        params.put("androidID",     MobileInfo.getAndroidId(context));
        params.put("addtime",       DateUtils.getCurrentTime());
        // Values prefixed with "" become strings, so a null there is sent as "null". The other
        // values go in as returned, null included.
        params.put("osversion",     "" + mobileInfo.getRelease());
        params.put("apn",           "" + NetworkUtils.getApnType(context));
        params.put("brand",         "" + Build.BRAND);
        params.put("fingerprint",   mobileInfo.getFingerprint());
        return params;
    }
}
