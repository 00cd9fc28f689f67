package com.eltera.tools.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 网络工具类
 */
public class NetworkUtils
{

    public static NetworkInfo getActiveNetworkInfo2(Context paramContext)
    {
        return ((ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * Requires an active network that is both available and connected. Any exception during the
     * lookup is swallowed and reported as false.
     */
    public static boolean isNetworkAvailable(Context paramContext)
    {
        try
        {
            NetworkInfo localNetworkInfo = getActiveNetworkInfo2(paramContext);
            if ((localNetworkInfo != null) && (localNetworkInfo.isAvailable()) && (localNetworkInfo.isConnected()))
            {
                return true;
            }
        }
        catch (Exception localException)
        {
        }
        return false;
    }

    public static NetworkInfo getWifiNetworkInfo(Context paramContext)
    {
        // Type 1 is ConnectivityManager.TYPE_WIFI.
        return ((ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(1);
    }

    public static boolean isWifiConnected(Context paramContext)
    {
        // Unlike isNetworkAvailable, exceptions here reach the caller.
        NetworkInfo localNetworkInfo = getWifiNetworkInfo(paramContext);
        return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifi(Context paramContext)
    {
        NetworkInfo localNetworkInfo = getActiveNetworkInfo2(paramContext);
        return (localNetworkInfo != null) && (localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * The Wi-Fi gateway (the router that runs the auth server), as a dotted address.
     */
    public static String getServerHost(Context paramContext)
    {
        WifiManager wifiManager = (WifiManager) paramContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return formatIpAddress(wifiManager.getDhcpInfo().gateway);
    }

    /**
     * "wifi" on Wi-Fi, the APN name on mobile data, "" without a network or APN name.
     */
    public static String getApnType(Context paramContext)
    {
        NetworkInfo localNetworkInfo = getActiveNetworkInfo2(paramContext);
        if (localNetworkInfo == null)
        {
            return "";
        }
        if (localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return "wifi";
        }
        String extraInfo = localNetworkInfo.getExtraInfo();
        return extraInfo != null ? extraInfo.toLowerCase() : "";
    }

    /**
     * The phone's Wi-Fi address, as a dotted address ("0.0.0.0" when not on Wi-Fi).
     */
    public static String getIpAddress(Context paramContext)
    {
        WifiManager wifiManager = (WifiManager) paramContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    /**
     * WifiManager gives addresses as an int with the first byte lowest.
     */
    private static String formatIpAddress(int ip)
    {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
