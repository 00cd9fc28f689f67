/*
 * Fetches the system WifiManager from a context; ConnectionManager calls it once when it is built.
 */
package com.qihoo.freewifi;

import android.content.Context;
import android.net.wifi.WifiManager;

class WifiUtils {

    static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
