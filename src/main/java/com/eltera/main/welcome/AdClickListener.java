/*
 * Handles a tap on the splash ad image: it cancels the pending timed exit, opens the main screen
 * with the ad's click URL, records an ad-click event only when that URL is non-empty, and closes
 * the welcome screen.
 */
package com.eltera.main.welcome;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.util.ActivityLauncher;
import com.eltera.tools.util.MainThread;
import com.eltera.update.AdData.Ad;

class AdClickListener implements View.OnClickListener {

    WelcomeActivity activity;
    ImageView adView;
    Ad ad;

    AdClickListener(WelcomeActivity activity, ImageView adView, Ad ad) {
        this.activity = activity;
        this.adView = adView;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        // Disabling the image first keeps a second tap from launching the main screen again before
        // finish takes effect.
        adView.setEnabled(false);
        adView.setClickable(false);

        MainThread.getMainHandler().removeCallbacks(activity.finishTask);

        String url = ad.getClickurl();

        ActivityLauncher.openMainActivityWithUri(activity, url);

        if (!TextUtils.isEmpty(url)) {
            NoOpStatHelper.trackCustomKVEvent(activity, "app_ad_click", "类型", "启动页广告");
            StatHelper.trackCustomKVEvent(activity, "app_ad_click", "类型", "启动页广告");
        }
        activity.finish();
    }
}
