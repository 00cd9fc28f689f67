/*
 * Hosts the FragmentFreeWifi screen and handles notification intents carrying notifyId, ssid and
 * bssid, both on first launch and through onNewIntent. Such an intent cancels its notification and
 * hands ssid and bssid to the fragment, and finish then opens the main activity.
 */
package com.eltera.freewifi.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.eltera.base.BaseSwipeBackActivity;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.LayoutRes;
import com.eltera.tools.util.ActivityLauncher;

public class FreeWifiActivity extends BaseSwipeBackActivity {

    /**
     * Set by the first valid notification intent and never reset afterward; finish checks it to
     * decide whether to open the main activity.
     */
    private boolean fromNotification;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeWifiActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (fromNotification) {
            ActivityLauncher.openMainActivity(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_freewifi;
    }

    private void handleIntent(Intent intent) {
        // All three extras are required. A missing notifyId defaults to -1 and an empty ssid or
        // bssid skips the block, so an intent from start() does nothing here.
        int notifyId = intent.getIntExtra("notifyId", -1);
        String ssid = intent.getStringExtra("ssid");
        String bssid = intent.getStringExtra("bssid");

        if (notifyId != -1 && !TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(bssid)) {
            try {
                fromNotification = true;
                //移除Notification栏目
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
                FragmentFreeWifi freeWifi = (FragmentFreeWifi) getSupportFragmentManager().
                        findFragmentById(IdRes.fragment_freewifi);
                // If no fragment is found under that id, the notification is still cancelled but
                // nothing connects.
                if (freeWifi != null) {
                    freeWifi.connectFromNotification(ssid, bssid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
