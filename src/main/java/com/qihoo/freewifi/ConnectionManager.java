/*
 * Joins an access point using its saved network or its shared password. connect enables the id the
 * point already carries; if it has none, it builds a WifiConfiguration from the security kind and
 * password, adds and saves it, and writes the new id back into the AccessPoint. A second connect
 * on the same object then skips the add.
 */
package com.qihoo.freewifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Connects an access point with its shared password. Security kinds: 0 open, 1 WEP, 2 PSK, 3 EAP.
 */
class ConnectionManager {
    private WifiManager wifiManager;

    ConnectionManager(Context context) {
        this.wifiManager = WifiUtils.getWifiManager(context);
    }

    /**
     * A saved network is enabled as it is; any other is added first and takes the new id.
     *
     * @return the network id, or -1 on failure
     */
    int connect(AccessPoint ap) {
        int networkId = ap.getNetworkId();
        // -1 means the point has no saved network, and it is also what addNetwork returns when it
        // refuses the configuration.
        if (networkId == -1) {
            networkId = wifiManager.addNetwork(createConfiguration(ap));
            if (networkId == -1) {
                return -1;
            }
            ap.setNetworkId(networkId);
            wifiManager.saveConfiguration();
        }
        // enableNetwork with true also disables the other saved networks. A false result becomes
        // -1, but the id stays stored on the point.
        return wifiManager.enableNetwork(networkId, true) ? networkId : -1;
    }

    private WifiConfiguration createConfiguration(AccessPoint ap) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = AccessPoint.addQuotes(ap.getSsid());
        String password = ap.getSharedPassword() == null ? "" : ap.getSharedPassword();
        // For example, kind 2 sets WPA_PSK and puts the quoted password in preSharedKey. Any kind
        // other than 1 to 3 falls to default and is set up as open.
        switch (ap.getSecurityType()) {
            case 1:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                config.wepKeys[0] = AccessPoint.addQuotes(password);
                break;
            case 2:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.preSharedKey = AccessPoint.addQuotes(password);
                break;
            case 3:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                // Unlike the WEP and PSK keys, the EAP password goes in unquoted.
                config.enterpriseConfig.setPassword(password);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }
}
