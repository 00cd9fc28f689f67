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

    public static NetworkInfo getActiveNetworkInfo(Context context)
    {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * Requires an active network that is both available and connected. Any exception during the
     * lookup is swallowed and reported as false.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        try
        {
            NetworkInfo networkInfo = getActiveNetworkInfo(context);
            if ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected()))
            {
                return true;
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public static NetworkInfo getWifiNetworkInfo(Context context)
    {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isWifiConnected(Context context)
    {
        // Unlike isNetworkAvailable, exceptions here reach the caller.
        NetworkInfo networkInfo = getWifiNetworkInfo(context);
        return (networkInfo != null) && (networkInfo.isConnected());
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifi(Context context)
    {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return (networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * The Wi-Fi gateway (the router that runs the auth server), as a dotted address.
     */
    public static String getServerHost(Context context)
    {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return formatIpAddress(wifiManager.getDhcpInfo().gateway);
    }

    /**
     * "wifi" on Wi-Fi, the APN name on mobile data, "" without a network or APN name.
     */
    public static String getApnType(Context context)
    {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo == null)
        {
            return "";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return "wifi";
        }
        String extraInfo = networkInfo.getExtraInfo();
        return extraInfo != null ? extraInfo.toLowerCase() : "";
    }

    /**
     * The phone's Wi-Fi address, as a dotted address ("0.0.0.0" when not on Wi-Fi).
     */
    public static String getIpAddress(Context context)
    {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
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
