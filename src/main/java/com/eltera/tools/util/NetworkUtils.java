package com.eltera.freewifi.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
}
