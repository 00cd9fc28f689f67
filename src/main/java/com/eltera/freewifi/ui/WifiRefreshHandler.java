/*
 * Pull-to-refresh handler for the Wi-Fi fragment. When a pull starts, it checks whether a network
 * is available. With no network it shows a notice on the fragment's enable layout and ends the
 * refresh at once. Otherwise it asks the fragment to query passwords and leaves the refresh
 * running; ApQueryCallback is the other shown place that ends it.
 */
package com.eltera.freewifi.ui;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.eltera.tools.util.NetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class WifiRefreshHandler extends PtrDefaultHandler {

    final FragmentFreeWifi wifiFragment;

    WifiRefreshHandler(FragmentFreeWifi wifi) {
        super();
        this.wifiFragment = wifi;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Without a network, show a short notice instead of querying passwords.
        if(!NetworkUtils.isNetworkAvailable(this.wifiFragment.appContext)) {
            Snackbar.make(this.wifiFragment.enableLayout,
                    "联网异常,获取免费WiFi失败,请检查网络后再试",
                    Snackbar.LENGTH_SHORT)
                    .show();
            // The refresh must end here, because no query runs that would finish it.
            this.wifiFragment.refreshLayout.refreshComplete();
        } else {
            this.wifiFragment.queryPasswords();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library's default rule for whether the content may be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
