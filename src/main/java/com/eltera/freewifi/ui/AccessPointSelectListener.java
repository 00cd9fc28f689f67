/*
 * Bridges the access-point list adapter to the Wi-Fi fragment: each access-point click is handed
 * straight to the fragment's connectAccessPoint with the same point.
 */
package com.eltera.freewifi.ui;

import com.eltera.freewifi.adapter.ApClickListener;
import com.eltera.freewifi.impl.AccessPoint;

class AccessPointSelectListener implements ApClickListener {

    final FragmentFreeWifi wifiFragment;

    AccessPointSelectListener(FragmentFreeWifi wifi) {
        this.wifiFragment = wifi;
    }

    @Override
    public void onAccessPointClick(AccessPoint point) {
        this.wifiFragment.connectAccessPoint(point);
    }
}
