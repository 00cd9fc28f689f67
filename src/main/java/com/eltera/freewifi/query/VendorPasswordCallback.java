/*
 * Converts a vendor lookup result into a list for PasswordListener: onSuccess keeps only access
 * points flagged hasPassword and passes one entry per MAC, while onError drops the code and
 * message and passes null. Each callback calls the listener once, so the listener must tell
 * failure (null) from no secured points (an empty list).
 */
package com.eltera.freewifi.query;

import com.qihoo.freewifi.plugin.WiFiAPInfo;
import com.qihoo.freewifi.plugin.wifi.ReqCallback;

import java.util.ArrayList;

/**
 * Turns the vendor's access points that have a password into 360 entries (type 3); the password
 * itself stays with the vendor layer, which connects them.
 */
class VendorPasswordCallback implements ReqCallback {
    final PasswordListener listener;

    VendorPasswordCallback(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ArrayList<WiFiAPInfo> infos) {
        ArrayList<PasswordEntry> entries = new ArrayList<>();
        for (WiFiAPInfo info : infos) {
            if (info.hasPassword) {
                entries.add(new PasswordEntry(info.mac, 3, null));
            }
        }
        listener.onPasswordsLoaded(entries);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onPasswordsLoaded(null);
    }
}
