package com.qihoo.freewifi.plugin.wifi;

import com.qihoo.freewifi.AccessPoint;

public class WifiIdentify {
    public static final String ChinaNet = "ChinaNet";
    public static final String CMCC = "CMCC";
    public static final String ChinaUnicom = "ChinaUnicom";
    public static final String CMCC_WEB = "CMCC-WEB";
    public static WifiIdentify$Identify DEFAULT = new WifiIdentify$Identify("");
    public static WifiIdentify$Identify CHINA_NET = new WifiIdentify$Identify("\u6d93\ue15e\u6d57\u9422\u5178\u4fca");
    public static WifiIdentify$Identify CHINA_MOBILE = new WifiIdentify$Identify("\u6d93\ue15e\u6d57\u7ec9\u8bf2\u59e9");
    public static WifiIdentify$Identify CHINA_UNICOM = new WifiIdentify$Identify("\u6d93\ue15e\u6d57\u9471\u65c8\ufffd\ufffd");

    public static WifiIdentify$Identify parseSSID(AccessPoint accessPoint) {
        String ssid = accessPoint.getSsid();
        // Only open networks (security type 0) map to an operator; a secured network with an
        // operator SSID still gets DEFAULT.
        if (accessPoint.getSecurityType() == 0) {
            // On an open network a null SSID throws here, at the first equals call.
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

    /**
     * A null argument or DEFAULT gives false; matching is by name, not by instance.
     */
    public static boolean isOperator(WifiIdentify$Identify identify) {
        return CHINA_NET.equals(identify) ||
                CHINA_MOBILE.equals(identify) ||
                CHINA_UNICOM.equals(identify);
    }

    /**
     * Checks the SSID alone and ignores security type, so it can return true where parseSSID
     * returns DEFAULT.
     */
    public static boolean isOperator(String ssid) {
        return CMCC.equals(ssid) ||
                CMCC_WEB.equals(ssid) ||
                ChinaUnicom.equals(ssid) ||
                ChinaNet.equals(ssid);
    }

}
