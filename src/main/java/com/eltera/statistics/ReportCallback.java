/*
 * After a retention report succeeds, stores today's date under statistics_date, which
 * reportStatistics compares to skip further reports that day. On failure nothing is stored, so a
 * later call retries.
 */
package com.eltera.statistics;

import com.eltera.tools.net.RequestCallback;
import com.eltera.tools.util.DateUtils;

class ReportCallback implements RequestCallback {
    final ReportTask task;

    ReportCallback(ReportTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result) {
        task.preferences.edit()
                .putString("statistics_date", DateUtils.getCurrentDate())
                .apply();
    }

    @Override
    public void onFailure(int statusCode, String throwableString) {
    }
}
