/*
 * Sorts a Wi-Fi access point into one of a few shared Identify values by its SSID. parseSSID maps
 * a fixed set of operator SSIDs to an Identify constant, and the isOperator overloads test an
 * Identify or a raw SSID against that same set. Identify equality rests on name alone.
 */
package com.qihoo.freewifi.plugin.wifi;

import com.qihoo.freewifi.AccessPoint;

public class WifiIdentify {
    public static final String ChinaNet = "ChinaNet";
    public static final String CMCC = "CMCC";
    public static final String ChinaUnicom = "ChinaUnicom";
    public static final String CMCC_WEB = "CMCC-WEB";
    public static Identify DEFAULT = new Identify("");
    public static Identify CHINA_NET = new Identify("\u6d93\ue15e\u6d57\u9422\u5178\u4fca");
    public static Identify CHINA_MOBILE = new Identify("\u6d93\ue15e\u6d57\u7ec9\u8bf2\u59e9");
    public static Identify CHINA_UNICOM = new Identify("\u6d93\ue15e\u6d57\u9471\u65c8\ufffd\ufffd");

    /**
     * Only networks whose getSecurityType() is 0 are matched, so a secured network named ChinaNet
     * still gets DEFAULT; matching is exact and case-sensitive, and both CMCC and CMCC-WEB give
     * CHINA_MOBILE.
     */
    public static Identify parseSSID(AccessPoint accessPoint) {
        String ssid = accessPoint.getSsid();
        if (accessPoint.getSecurityType() == 0) {
            if (ssid.equals(CMCC) || ssid.equals(CMCC_WEB)) {
                return CHINA_MOBILE;
            }
            if (ssid.equals(ChinaNet)) {
                return CHINA_NET;
            }
            if (ssid.equals(ChinaUnicom)) {
                return CHINA_UNICOM;
            }
        }

        return DEFAULT;
    }

    public static boolean isOperator(Identify identify) {
        return CHINA_NET.equals(identify) ||
                CHINA_MOBILE.equals(identify) ||
                CHINA_UNICOM.equals(identify);
    }

    /**
     * Unlike parseSSID this ignores the security type; a null ssid gives false because each
     * constant is the receiver.
     */
    public static boolean isOperator(String ssid) {
        return CMCC.equals(ssid) ||
                CMCC_WEB.equals(ssid) ||
                ChinaUnicom.equals(ssid) ||
                ChinaNet.equals(ssid);
    }

    public static class Identify {
        // a user-visible name for the wifi
        public String name;

        public Identify(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object another) {
            if (another == null || !(another instanceof Identify)) {
                return false;
            }
            // A separately built Identify with the same name counts as equal, and hashCode follows
            // the same name.
            return this == another ||
                    this.name.equals(((Identify) another).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
