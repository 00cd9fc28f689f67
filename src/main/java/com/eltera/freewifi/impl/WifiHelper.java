package com.eltera.freewifi.impl;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/**
 * Wi-Fi operations on the platform WifiManager. Security codes as in AccessPoint: 0 open, 1 WEP,
 * 2 PSK, 3 EAP.
 */
public class WifiHelper
{

    /**
     * Reads the hidden soft-AP state by reflection; a platform without it has no soft AP on.
     */
    public static boolean isApEnabled(WifiManager wifiManager)
    {
        try
        {
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            return (Boolean) method.invoke(wifiManager);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static void setApEnabled(WifiManager wifiManager, boolean enabled) throws Exception
    {
        Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
        method.invoke(wifiManager, null, enabled);
    }

    /**
     * A saved network is enabled as it is; any other, and one with a password the user typed, is
     * added from the access point's SSID, security and password first, and the point takes the new
     * network id.
     *
     * @return the network id, or -1 when it could not be added or enabled
     */
    public static int connectAccessPoint(WifiManager wifiManager, AccessPoint ap)
    {
        int netId = ap.getNetworkId();
        if (netId != -1 && ap.isUser())
        {
            // A typed password replaces the network, which a refused password has already forgotten.
            wifiManager.removeNetwork(netId);
            netId = -1;
        }
        if (netId == -1)
        {
            netId = wifiManager.addNetwork(createConfiguration(ap));
            if (netId == -1)
            {
                return -1;
            }
            ap.setNetworkId(netId);
            wifiManager.saveConfiguration();
        }
        return wifiManager.enableNetwork(netId, true) ? netId : -1;
    }

    private static WifiConfiguration createConfiguration(AccessPoint ap)
    {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = AccessPoint.addQuotes(ap.getSsid());
        String password = ap.getPassword() == null ? "" : ap.getPassword();
        switch (ap.getSecurity())
        {
            case 1:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                // A WEP key of 10, 26 or 58 hex digits goes in as it is; any other as text.
                int length = password.length();
                if ((length == 10 || length == 26 || length == 58) && password.matches("[0-9A-Fa-f]*"))
                {
                    config.wepKeys[0] = password;
                }
                else
                {
                    config.wepKeys[0] = AccessPoint.addQuotes(password);
                }
                break;
            case 2:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                // 64 hex digits are a raw key; anything else is a passphrase.
                if (password.matches("[0-9A-Fa-f]{64}"))
                {
                    config.preSharedKey = password;
                }
                else
                {
                    config.preSharedKey = AccessPoint.addQuotes(password);
                }
                break;
            case 3:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                config.enterpriseConfig.setPassword(password);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    public static void forgetNetwork(WifiManager wifiManager, int netId)
    {
        wifiManager.removeNetwork(netId);
        wifiManager.saveConfiguration();
    }

    public static void disableAndSave(WifiManager wifiManager, int netId)
    {
        wifiManager.disableNetwork(netId);
        wifiManager.saveConfiguration();
    }

    /**
     * True while the supplicant associates or runs a handshake.
     */
    public static boolean isConnecting(SupplicantState state)
    {
        return SupplicantState.isHandshakeState(state);
    }

    /**
     * Leaves the network and keeps it from joining again on its own.
     */
    public static void disconnectNetwork(WifiManager wifiManager, int netId)
    {
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }
}
