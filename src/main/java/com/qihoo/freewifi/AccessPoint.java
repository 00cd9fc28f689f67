/*
 * Builds one list entry per Wi-Fi network, from either a saved WifiConfiguration or a ScanResult,
 * and then merges further scan results into it. Both update methods set ssid, bssid, security kind
 * and signal level, and then ask WifiIdentify to classify the entry. matchesScanResult keeps the
 * strongest reading and its BSSID. compareRank orders entries for display, and equals treats two
 * entries as the same network when they share a BSSID or a network id. Shared passwords arrive
 * separately, through setPasswordEntry.
 */
package com.qihoo.freewifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.qihoo.freewifi.plugin.wifi.WifiIdentify;
import com.qihoo.freewifi.plugin.wifi.WifiIdentify.Identify;

import java.util.Comparator;

/**
 * Represents a parsed and unified view of a WiFi access point.
 */
public class AccessPoint implements Comparable{
    /**
     * Shared ordering instance for sorting entries.
     */
    private final static Comparator<AccessPoint> COMPARATOR = new AccessPointComparator();
    /**
     * After either update method it holds the name without surrounding quotes, and it is never
     * null.
     */
    String ssid;
    /**
     * Null when a saved configuration has no BSSID and no matching scan result has arrived yet.
     */
    private String bssid;
    /**
     * -1 for entries built only from a scan; otherwise the saved network's id, which setNetworkId
     * can change.
     */
    private int networkId;
    /**
     * Set only from PSK scan results, so a saved PSK network keeps null here until a matching scan
     * result arrives.
     */
    private SecurityType securityType;
    private String password;
    /**
     * sharedPassword, passwordSource and shared are set together by setPasswordEntry and are never
     * cleared.
     */
    private String sharedPassword;
    private PasswordSource passwordSource;
    private boolean shared;
    private WifiConfiguration wifiConfiguration;
    private WifiInfo wifiInfo;
    public int selected = 0;
    // 0: open, 1: WEP, 2: PSK, 3: EAP
    private int securityKind = 0;
    /**
     * Integer.MAX_VALUE means no scan result has supplied a level yet; constructAccessPoints drops
     * such entries and compareRank puts them last.
     */
    int signalLevel = Integer.MAX_VALUE;
    private boolean enabled = true;
    private Identify identifyType = WifiIdentify.DEFAULT;
    private boolean checked = false;

    @Override
    public int compareTo(Object another) {
        return compareRank((AccessPoint)another);
    }

    private AccessPoint() {
    }

    /**
     * The constructors only delegate, so the update methods hold all of the setup rules.
     */
    private AccessPoint(ScanResult result) {
        updateFromScanResult(result);
    }

    private AccessPoint(WifiConfiguration config) {
        updateFromConfiguration(config);
    }

    public static AccessPoint ofConfiguration(WifiConfiguration wifiConfiguration) {
        return new AccessPoint(wifiConfiguration);
    }

    public static AccessPoint ofScanResult(ScanResult result) {
        return new AccessPoint(result);
    }

    /**
     * PSK is tested before EAP/802.1X, so a config allowing both reports 2. With neither, a WEP
     * key in slot 0 gives 1, else 0 (open).
     */
    public static int getSecurityFromConfig(WifiConfiguration config) {
        // allowedKeyManagement is a BitSet indexed by the KeyMgmt constants.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        // Only the first WEP key slot is checked; keys stored in the other slots are not
        // considered.
        return config.wepKeys[0] != null ? 1 : 0;
    }

    /**
     * The order of tests decides mixed strings: "WEP" wins over "PSK", which wins over "EAP". For
     * example, "[WPA2-PSK-CCMP][ESS]" gives 2.
     */
    public static int getSecurityFromScanResult(ScanResult result) {
        // capabilities is the bracketed flag string of the scan, and it is searched as plain
        // substrings.
        return result.capabilities.contains("WEP") ? 1 : result.capabilities.contains("PSK") ? 2 : result.capabilities.contains("EAP") ? 3 : 0;
    }

    /**
     * Both tokens are needed for WPA_WPA2, because "WPA2-PSK" does not contain "WPA-PSK". Non-PSK
     * capabilities give UNKNOWN.
     */
    private static SecurityType parseWpaType(ScanResult result) {
        boolean isWpa = result.capabilities.contains("WPA-PSK");
        boolean isWpa2 = result.capabilities.contains("WPA2-PSK");
        // For example, "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" sets both flags and gives WPA_WPA2.
        if (isWpa2 && isWpa) {
            return SecurityType.WPA_WPA2;
        } else if (isWpa2) {
            return SecurityType.WPA2;
        } else if (isWpa) {
            return SecurityType.WPA;
        } else {
            return SecurityType.UNKNOWN;
        }
    }

    /**
     * Merges a scan result into this entry when SSID and security kind agree. Returns false and
     * changes nothing otherwise.
     */
    public boolean matchesScanResult(ScanResult result) {
        // Both tests must pass: the same name with a different security kind counts as a separate
        // network. The comparison is case-sensitive.
        if (ssid.equals(result.SSID) && securityKind == getSecurityFromScanResult(result)) {
            // Keeps the strongest reading seen, taking that result's BSSID with its level.
            if (WifiManager.compareSignalLevel(result.level, signalLevel) > 0) {
                signalLevel = result.level;
                bssid = result.BSSID;
            }

            // The WPA variant is refreshed from every matching result, even a weaker one, so the
            // last matching result's flags win.
            if (securityKind == 2) {
                securityType = parseWpaType(result);
            }
            // A config may carry no BSSID; the first matching result supplies one so the entry can
            // be found by MAC.
            if (bssid == null) {
                bssid = result.BSSID;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null entry is ignored. Only sharedPassword is set; password stays as it was.
     */
    public void setPasswordEntry(PwdEntry passwordEntry) {
        if (passwordEntry != null) {
            this.sharedPassword = passwordEntry.password;
            this.passwordSource = PasswordSource.SHARED;

            this.shared = true;
        }
    }

    /**
     * Config entries start at Integer.MAX_VALUE (not seen in range) until matchesScanResult gives
     * a level.
     */
    void updateFromConfiguration(WifiConfiguration config) {
        // Saved SSIDs are normally quoted, for example "\"Home\"", and stripping the quotes makes
        // them comparable with names taken from scans.
        ssid = config.SSID == null ? "" : stripQuotes(config.SSID);
        bssid = config.BSSID;
        // Configurations and scans use the same 0-3 scale, which lets matchesScanResult merge
        // entries across both sources by securityKind.
        securityKind = getSecurityFromConfig(config);
        networkId = config.networkId;
        signalLevel = Integer.MAX_VALUE;
        // Kept so that getWifiConfiguration can return it; scan-only entries leave this field
        // null.
        this.wifiConfiguration = config;

        // parseSSID is handed this object, so it must run after ssid and the other fields are set.
        identifyType = WifiIdentify.parseSSID(this);
    }

    /**
     * Scan-only entries get networkId -1, meaning not saved. securityType is set only for PSK.
     */
    void updateFromScanResult(ScanResult result) {
        // Scan names are stripped the same way; a null SSID becomes "".
        ssid = result.SSID == null ? "" : stripQuotes(result.SSID);
        bssid = result.BSSID;
        securityKind = getSecurityFromScanResult(result);
        if (securityKind == 2) {
            securityType = parseWpaType(result);
        }
        networkId = -1;
        // The scan level replaces Integer.MAX_VALUE, so this entry sorts among the networks in
        // range.
        signalLevel = result.level;

        // Runs last for the same reason as in updateFromConfiguration.
        identifyType = WifiIdentify.parseSSID(this);
    }

    public String getSsid() {
        return ssid;
    }

    public WifiConfiguration getWifiConfiguration() {
        return wifiConfiguration;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int id) {
        this.networkId = id;
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Returns securityKind, the 0-3 value, not the securityType enum.
     */
    public int getSecurityType() {
        return securityKind;
    }

    public String getPassword() {
        return password;
    }

    public String getSharedPassword() {
        return sharedPassword;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    /**
     * Removes one surrounding pair of double quotes, so "\"Home\"" becomes "Home". Null or empty
     * gives "". A lone "\"" is kept, since the length must exceed 1.
     */
    public static String stripQuotes(String in) {
        String result;
        if (TextUtils.isEmpty(in)) {
            result = "";
        } else {
            int length = in.length();
            if (length > 1 && in.charAt(0) == '\"' && in.charAt(length - 1) == '\"') {
                result = in.substring(1, length - 1);
            } else {
                result = in;
            }
        }
        return result;
    }

    public static String addQuotes(String in) {
        // Wraps the input in double quotes as given, without stripping first; null gives
        // "\"null\"".
        return "\"" + in + "\"";
    }

    /**
     * Entries are equal when they share a non-null BSSID or have the same networkId. Two scan-only
     * entries (both -1) therefore compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object == null) {
                return false;
            } else {
                if (!(object instanceof AccessPoint)) {
                    return false;
                } else {
                    AccessPoint accessPoint = (AccessPoint) object;

                    // A shared BSSID alone is enough, and so is an equal networkId alone: entries
                    // with BSSIDs a and b but both with networkId 5 are equal.
                    if ((getBssid() == null || !getBssid().equals(accessPoint.getBssid()))
                            && getNetworkId() != accessPoint.getNetworkId()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Order: connected (wifiInfo set) first, then entries with a scan level, then stronger signal,
     * then SSID ignoring case.
     */
    public int compareRank(AccessPoint another) {
        if (wifiInfo != null && another.wifiInfo == null) {
            return -1;
        } else if (wifiInfo == null && another.wifiInfo != null) {
            return 1;
        } else if (signalLevel != Integer.MAX_VALUE && another.signalLevel == Integer.MAX_VALUE) {
            return -1;
        } else if (signalLevel == Integer.MAX_VALUE && another.signalLevel != Integer.MAX_VALUE) {
            return 1;
        } else {
            int comparison;

            // The arguments are swapped so a stronger signal on this side gives a negative result
            // and sorts first.
            comparison = WifiManager.compareSignalLevel(another.signalLevel, signalLevel);
            if (comparison != 0) {
                return comparison;
            } else {
                // compareToIgnoreCase makes "home" and "Home" tie at 0.
                return ssid.compareToIgnoreCase(another.ssid);
            }
        }
    }

    /**
     * Positive when a exceeds b, for example difference(-50, -70) = 20.
     */
    static int difference(int a, int b) {
        return a - b;
    }
}
