/*
 * Models one Wi-Fi network built from a scan result, a saved configuration or the current
 * connection. Each static factory runs the default constructor, then one load method. Fields use
 * sentinels: security is 0 open, 1 WEP, 2 PSK or 3 EAP; networkId is -1 when not saved; rssi is
 * Integer.MAX_VALUE when unknown. updateFromScan and updateFromWifiInfo merge later data into an
 * existing instance. compareByStrength sorts the connected network first, then known signals by
 * strength, then by SSID, while equality looks only at BSSID.
 */
package com.eltera.freewifi.impl;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * 被扫描或连接上的信号AP，保存wifi详细信息。可以从{@link WifiConfiguration}，{@link ScanResult}，{@link WifiInfo}生成。
 * 构造方法都没有进行参数验证是否有效，请自行管理。
 */
public class AccessPoint implements Comparable
{
    private String ssid;
    private String bssid;
    private int security;
    private int networkId;
    private int rssi;

    private CarrierName carrier;

    private String password;
    private boolean remembered;
    private boolean valid;
    /**
     * Package-visible and UNKNOWN until setConnectType is called; all the is* checks below read
     * it.
     */
    ConnectType connectType;

    private WifiConfiguration wifiConfiguration;
    private ScanResult scanResult;
    private WifiInfo wifiInfo;
    private NetworkInfo.DetailedState detailedState;

    /**
     * Set only in loadScanResult, where it is true when the capabilities mention WPS and the
     * network is not EAP.
     */
    boolean wps;
    PskType pskType;

    /**
     * Every other constructor calls this first. Fields not set here keep Java defaults (security
     * 0, networkId 0, rssi 0) until a load method overwrites them.
     */
    private AccessPoint()
    {
        connectType = ConnectType.UNKNOWN;
        wps = false;
        pskType = PskType.UNKNOWN;
    }

    private AccessPoint(ScanResult result)
    {
        this();
        loadScanResult(result);
    }

    private AccessPoint(WifiConfiguration configuration)
    {
        this();
        loadConfiguration(configuration);
    }

    private AccessPoint(WifiInfo info, NetworkInfo.DetailedState state)
    {
        this();
        loadWifiInfo(info, state);
    }

    public static AccessPoint fromConfiguration(WifiConfiguration configuration)
    {
        return new AccessPoint(configuration);
    }

    public static AccessPoint fromScanResult(ScanResult result)
    {
        return new AccessPoint(result);
    }

    public static AccessPoint fromWifiInfo(WifiInfo info, NetworkInfo.DetailedState state)
    {
        return new AccessPoint(info, state);
    }

    public void setConnectType(ConnectType connectType)
    {
        this.connectType = connectType;
    }

    public boolean isQihoo360()
    {
        return connectType == ConnectType.QIHOO360;
    }

    public boolean isUser()
    {
        return connectType == ConnectType.USER;
    }

    public boolean isElteraPassword()
    {
        return connectType == ConnectType.ELTERA_PASSWORD;
    }

    public boolean isElteraAp()
    {
        return connectType == ConnectType.ELTERA_AP;
    }

    public boolean isRemembered()
    {
        return remembered;
    }

    /**
     * The connect type came from a password query: library password, own hotspot or 360.
     */
    public boolean isQueriedPassword()
    {
        // True for three of the five connect types, false for USER and UNKNOWN.
        return isElteraPassword() || isElteraAp() || isQihoo360();
    }

    /**
     * This and the methods down to isOpenOrSaved are aliases that just forward to the connectType
     * checks or to isConfigurable.
     */
    public boolean hasKnownPassword()
    {
        return isElteraPassword();
    }

    public boolean isManualPassword()
    {
        return isUser();
    }

    /**
     * The share choice of the password dialog is kept as remembered.
     */
    public boolean shouldSharePassword()
    {
        return isRemembered();
    }

    public boolean isOwnHotspot()
    {
        return isElteraAp();
    }

    public boolean isFrom360()
    {
        return isQihoo360();
    }

    public boolean isFromPasswordLibrary()
    {
        return isElteraPassword();
    }

    public boolean isOpenOrSaved()
    {
        return isConfigurable();
    }

    /**
     * Hotspot auth is not kept per access point, so every connect asks AuthManager, which skips a
     * run already in progress.
     */
    public boolean isAuthenticated()
    {
        return false;
    }

    public void setRemembered(boolean remembered)
    {
        this.remembered = remembered;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPassword()
    {
        return this.password;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    /**
     * 是否是可操作的，即无需密码或已经保存
     *
     * @return true，wifi 无需密码或已经保存的
     */
    public boolean isConfigurable()
    {
        // A scanned PSK network has security 2 and networkId -1, so this returns false. After
        // setNetworkId(5) the same network returns true.
        return this.security == 0 || this.networkId != -1;
    }

    /**
     * 是否有密码
     *
     * @return true，有密码。
     */
    public boolean isSecured()
    {
        return this.security != 0;
    }

    public String getSsid()
    {
        return this.ssid;
    }

    public String getBssid()
    {
        return this.bssid;
    }

    public int getSecurity()
    {
        return this.security;
    }

    public PskType getPskType()
    {
        return this.pskType;
    }

    /**
     * 获取rssi信号强度
     */
    public int getRssi()
    {
        return this.rssi;
    }

    /**
     * Recomputes security from a newer scan without touching pskType, wps or carrier.
     */
    public void updateSecurity(ScanResult result)
    {
        this.security = securityFromScan(result);
    }

    public WifiConfiguration getWifiConfiguration()
    {
        return wifiConfiguration;
    }

    /**
     * 设置已连接后的 Network Id
     */
    public void setNetworkId(int networkId)
    {
        this.networkId = networkId;
    }

    public int getNetworkId()
    {
        return this.networkId;
    }

    public CarrierName getCarrier()
    {
        return this.carrier;
    }

    /**
     * Returns the signal strength as a value from 0 to 3, or -1 if unknown.
     */
    public int getSignalLevel()
    {
        return (rssi == Integer.MAX_VALUE) ? -1 : WifiManager.calculateSignalLevel(rssi, 4);
    }

    /**
     * The level for the signal icons' level-lists: the signal level.
     */
    public int getIconLevel()
    {
        return getSignalLevel();
    }

    /**
     * Returns the signal strength as a value from 0 to numLevels - 1, or -1 if unknown.
     */
    public int getSignalLevelOf(int numLevels)
    {
        // Integer.MAX_VALUE is the unknown marker set for networks loaded from a configuration, so
        // those report -1 at any numLevels.
        return (rssi == Integer.MAX_VALUE) ? -1 : WifiManager.calculateSignalLevel(rssi, numLevels);
    }

    /**
     * Security is set before wps and pskType because both depend on it. Carrier comes after ssid
     * and security because Carrier.getCarrierOf reads them. pskType changes only for PSK networks
     * and otherwise stays UNKNOWN. networkId is -1 because a scan result carries no saved id.
     */
    void loadScanResult(ScanResult result)
    {
        this.ssid = result.SSID;
        this.bssid = result.BSSID;
        this.security = securityFromScan(result);
        this.wps = this.security != 3 && result.capabilities.contains("WPS");
        if (this.security == 2)
        {
            this.pskType = getPskTypeFromScan(result);
        }
        this.networkId = -1;
        this.rssi = result.level;
        this.carrier = Carrier.getCarrierOf(this);

        this.scanResult = result;
        this.valid = true;
    }

    public void loadWifiInfo(WifiInfo info, NetworkInfo.DetailedState state)
    {
        if (info != null)
        {
            String ssid = info.getSSID();
            // The SSID reported here may be wrapped in quotes, so "\"Home\"" is stored as Home. A
            // null SSID becomes an empty string.
            this.ssid = (ssid == null ? "" : removeQuotes(ssid));
            this.bssid = info.getBSSID();
            this.security = 0; // 当前状态为有权限状态
            this.networkId = info.getNetworkId();
            this.rssi = info.getRssi();

            this.wifiInfo = info;
            // Run last so the carrier sees the final ssid and the forced open security. A
            // connected network named like a carrier hotspot therefore gets that carrier. With
            // null info nothing is loaded at all.
            this.carrier = Carrier.getCarrierOf(this);
            this.valid = true;
        }
    }

    void loadConfiguration(WifiConfiguration configuration)
    {
        // Saved configurations keep the SSID in quotes, so they are stripped here, and a null SSID
        // becomes an empty string.
        this.ssid = (configuration.SSID == null ? "" : removeQuotes(configuration.SSID));
        this.bssid = configuration.BSSID;
        this.security = securityFromConfiguration(configuration);
        this.networkId = configuration.networkId;
        // A configuration has no signal reading, so rssi holds the unknown marker. getSignalLevel
        // then returns -1, and compareByStrength sorts this network after those with a known
        // signal.
        this.rssi = Integer.MAX_VALUE;
        this.carrier = Carrier.getCarrierOf(this);

        this.wifiConfiguration = configuration;
        this.valid = true;
    }

    boolean updateFromScan(ScanResult result)
    {
        boolean updated = false;
        // Merges only when both the SSID and the security class match; an open and a PSK network
        // with the same name stay separate. The SSID is compared with the raw scan text, and on no
        // match nothing changes.
        if ((this.ssid.equals(result.SSID)) && (this.security == securityFromScan(result)))
        {
            this.scanResult = result;
            this.bssid = result.BSSID;
            // Keeps the strongest level seen, while bssid takes the latest merged result. Merging
            // -70, then -60, then -80 leaves rssi at -60 but the bssid of the -80 result.
            if (WifiManager.compareSignalLevel(result.level, this.rssi) > 0)
            {
                this.rssi = result.level;
            }
            if (this.security == 2)
            {
                this.pskType = getPskTypeFromScan(result);
            }
            updated = true;
        }
        return updated;
    }

    boolean updateFromWifiInfo(WifiInfo info, NetworkInfo.DetailedState state)
    {
        boolean matched = false;
        // Matches only a saved network whose id equals the connection's id. Any other case drops a
        // previously held wifiInfo, so compareByStrength no longer sorts this network first as
        // connected.
        if ((info != null) && (this.networkId != -1) && (this.networkId == info.getNetworkId()))
        {
            this.rssi = info.getRssi();
            this.wifiInfo = info;
            this.detailedState = state;
            matched = true;
        }
        else if (this.wifiInfo != null)
        {
            this.wifiInfo = null;
            this.detailedState = null;
        }
        return matched;
    }

    // 复制各项属性
    public void copyFrom(AccessPoint source)
    {
        // A null source does nothing. bssid, password, remembered, valid, connectType and wps are
        // not copied.
        if (source != null)
        {
            this.ssid = source.ssid;
            this.security = source.security;
            this.networkId = source.networkId;
            this.carrier = source.carrier;
            this.pskType = source.pskType;
            this.wifiConfiguration = source.wifiConfiguration;
            this.scanResult = source.scanResult;
            this.rssi = source.rssi;
            this.wifiInfo = source.wifiInfo;
            this.detailedState = source.detailedState;
        }
    }

    @Override
    public int compareTo(Object other)
    {
        return compareByStrength((AccessPoint) other);
    }

    public int compareByStrength(AccessPoint other)
    {
        int result = -1;
        // A network with wifiInfo counts as connected and sorts ahead of one without.
        if ((this.wifiInfo != null) && (other.wifiInfo == null))
        {
            return result;
        }
        else if ((this.wifiInfo == null) && (other.wifiInfo != null))
        {
            return 1;
        }

        // A known signal sorts ahead of the unknown marker.
        if ((this.rssi != Integer.MAX_VALUE) && (other.rssi == Integer.MAX_VALUE))
        {
            return result;
        }
        else if ((this.rssi == Integer.MAX_VALUE) && (other.rssi != Integer.MAX_VALUE))
        {
            return 1;
        }

        // Arguments are swapped so the stronger signal sorts first: this at -50 and other at -70
        // gives a negative result, putting this first.
        result = WifiManager.compareSignalLevel(other.rssi, rssi);
        if (result == 0)
        {
            /// If two APs has the same rssi, then list SSID only alphabetically
            result = this.ssid.compareToIgnoreCase(other.ssid);
        }
        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean result = false;
        if ((other instanceof AccessPoint))
        {
            AccessPoint otherAp = (AccessPoint) other;
            // Only BSSID counts, and an instance with a null BSSID is never equal to anything, not
            // even itself.
            if ((this.bssid != null) && (this.bssid.equals(otherAp.bssid)))
            {
                result = true;
            }
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ssid:").append(this.ssid).append("mac:").append(this.bssid);
        return builder.toString();
    }

    public static int securityFromConfiguration(WifiConfiguration wifiConfig)
    {
        int security = 0;
        // Checked in order PSK, then EAP or 802.1X, then a WEP key in slot 0. A configuration
        // allowing WPA_PSK gives 2 even if other bits are set.
        if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK))
        {
            security = 2;
        }
        else if ((wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) || (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)))
        {
            security = 3;
        }
        else if (wifiConfig.wepKeys[0] != null)
        {
            security = 1;
        }
        return security;
    }

    public static int securityFromScan(ScanResult result)
    {
        int security = 0;

        // WEP is tested first, then PSK, then EAP. For example, "[WPA2-PSK-CCMP][ESS]" gives 2,
        // "[WPA2-EAP-CCMP]" gives 3 and "[ESS]" gives 0.
        if (result.capabilities.contains("WEP"))
        {
            security = 1;
        }
        else if (result.capabilities.contains("PSK"))
        {
            security = 2;
        }
        else if (result.capabilities.contains("EAP"))
        {
            security = 3;
        }
        return security;
    }

    public static PskType getPskTypeFromScan(ScanResult sr)
    {
        // "WPA2-PSK" does not contain "WPA-PSK", so the two tests are independent:
        // "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" gives WPA_WPA2 and "[WPA2-PSK-CCMP]" gives WPA2.
        boolean wpa = sr.capabilities.contains("WPA-PSK");
        boolean wpa2 = sr.capabilities.contains("WPA2-PSK");
        PskType pskType = PskType.UNKNOWN;
        if ((wpa2) && (wpa))
        {
            pskType = PskType.WPA_WPA2;
        }
        else if (wpa2)
        {
            pskType = PskType.WPA2;
        }
        else if (wpa)
        {
            pskType = PskType.WPA;
        }
        else
        {
            Log.w("AccessPoint:", "Received abnormal flag string: " + sr.capabilities);
        }
        return pskType;
    }

    /**
     * 获得 加引号的字符串
     */
    public static String addQuotes(String str)
    {
        // Home becomes "\"Home\"".
        return '"' + str + '"';
    }

    /**
     * 去除引号
     */
    public static String removeQuotes(String str)
    {
        // Strips quotes only when the string is longer than one character and both ends are
        // quotes. "\"\"" becomes empty, while "\"", "\"abc" and null come back unchanged.
        if ((str != null))
        {
            int length = str.length();
            if ((length > 1) && (str.charAt(0) == '"'))
            {
                if (str.charAt(length - 1) == '"')
                {
                    return str.substring(1, length - 1);
                }
            }
        }
        return str;
    }

    /**
     * 用于标示为何目的连接上的wifi热点
     */
    public enum ConnectType
    {

        /**
         * 未指定类型
         */
        UNKNOWN,

        /**
         * connect with password.
         * 连接密码热点
         */
        ELTERA_PASSWORD,

        /**
         * connect with open access point.
         * 连接开放热点
         */
        ELTERA_AP,

        /**
         * qihoo360 access point.
         */
        QIHOO360,

        /**
         * user custom access point
         * 用户自定
         */
        USER

    }

    /**
     * 加密的安全协议种类
     */
    public enum PskType
    {

        /**
         * unknown
         * 未知的
         */
        UNKNOWN,

        /**
         * WPA
         */
        WPA,

        /**
         * WPA2
         */
        WPA2,

        /**
         * WPA 和 WPA2 混合（WPA_WPA2兼容WPA和WPA2）
         */
        WPA_WPA2

    }
}
