package com.eltera.freewifi.query;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.qihoo.freewifi.WifiManagerImpl;
import com.qihoo.freewifi.plugin.FreeWifiPlugin;

import java.util.List;

/**
 * Bridge to the vendor free-wifi layer: asks it which scanned access points it has passwords for,
 * and has it connect to one of them by BSSID.
 */
public class PasswordQuery {
    private WifiManager wifiManager;

    public PasswordQuery(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        FreeWifiPlugin.init(context);
    }

    /**
     * Connects to the vendor's access point with this BSSID, using the password it fetched.
     */
    public void connect(String bssid) {
        WifiManagerImpl vendor = WifiManagerImpl.getInstance();
        if (vendor != null) {
            vendor.connectByMac(bssid);
        }
    }

    /**
     * The listener gets the points the vendor knows a password for, or null when the vendor layer
     * is not ready or the request fails.
     */
    public void requestPasswords(List<ScanResult> results, PasswordListener listener) {
        WifiManagerImpl vendor = WifiManagerImpl.getInstance();
        if (vendor == null || results == null) {
            listener.onPasswordsLoaded(null);
            return;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        vendor.fetchWifiPasswords(info == null ? null : info.getBSSID(), results,
                new VendorPasswordCallback(listener));
    }
}
