/*
 * Groups two state enums: SafeState for the result of an access check, and WifiState for the radio
 * and link. WifiState.from reduces a WifiInfo to link states through the platform's mapping from
 * supplicant state to detailed state.
 */
package com.eltera.freewifi.impl;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

/**
 * Outer name for the Wi-Fi state enums.
 */
public class WifiExt
{
    /**
     * Wi-Fi接入的安全检测状态
     */
    public enum SafeState {
        /** 检测中 */
        CHECKING,
        /** 无流量，可接入 */
        ACCESS,
        /** 无流量，需认证 */
        NEEDLOGIN,
        /** 不可用，不可接入 */
        NOINTERNET;
    }

    public enum WifiState
    {
        /**
         * 关闭的
         */
        Disabled,

        /**
         * 关闭中的
         */
        Disabling,

        /**
         * 开启的
         */
        Enabled,

        /**
         * 未连接
         */
        Disconnected,

        /**
         * 连接中
         */
        Connecting,

        /**
         * 连接后
         */
        Connected;

        /**
         * Returns only Disconnected, Connecting or Connected, never Disabled, Disabling or
         * Enabled. A null WifiInfo gives Disconnected.
         */
        public static WifiState from(WifiInfo wifiInfo)
        {
            WifiState state;
            if (wifiInfo == null)
            {
                state = Disconnected;
            }
            else
            {
                SupplicantState sp = wifiInfo.getSupplicantState();
                switch (WifiInfo.getDetailedStateOf(sp))
                {
                    case DISCONNECTED:
                    case DISCONNECTING:
                        state = Disconnected;
                        break;
                    // Scanning and authenticating count as connecting, so a supplicant mapped to
                    // SCANNING reports Connecting.
                    case CONNECTING:
                    case AUTHENTICATING:
                    case SCANNING:
                        state = Connecting;
                        break;
                    // A completed supplicant maps to OBTAINING_IPADDR: the link is up.
                    case OBTAINING_IPADDR:
                    case CONNECTED:
                        state = Connected;
                        break;
                    // Any other detailed state, such as idle, failed or blocked, reports
                    // Disconnected.
                    default:
                        state = Disconnected;
                }
            }
            return state;
        }

    }
}
