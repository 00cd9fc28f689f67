package com.qihoo.freewifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.freewifi.plugin.FreeWifiPlugin;
import com.qihoo.freewifi.plugin.WiFiAPInfo;
import com.qihoo.freewifi.plugin.wifi.ReqCallback;
import com.qihoo.freewifi.push.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the access-point list from saved configs and scans, applies fetched passwords and queues
 * connects.
 */
public class WifiManagerImpl {
    private static WifiManagerImpl instance;

    private ConnectionManager connectionManager;

    /**
     * Replaced on each fetchWifiPasswords. findAccessPoint and updatePassword search it by BSSID.
     */
    private ArrayList<AccessPoint> accessPoints = new ArrayList<>(64);

    private Handler handler;

    private Context context;

    private WifiManager wifiManager;

    /**
     * WifiHandler uses Handler's default constructor, so this must run on a thread with a Looper.
     * Connects execute on that thread.
     */
    public WifiManagerImpl(Context context) {
        this.handler = new WifiHandler(this);

        this.context = context;
        this.wifiManager = WifiUtils.getWifiManager(this.context);
    }

    /**
     * Returns null, caching nothing, until the plugin context exists; a later call tries again.
     */
    public static WifiManagerImpl getInstance() {
        if (instance == null) {
            Context context = FreeWifiPlugin.getContext();
            if (context == null) {
                Log.e("WifiManagerImpl", "ct == null");
                return null;
            }
            instance = new WifiManagerImpl(context);
        }
        return instance;
    }

    /**
     * Exact BSSID match, first hit wins. A null mac or no match gives null.
     */
    private AccessPoint findAccessPoint(final String mac) {
        Logger.ee("FreeWiFiActivity-WifiManagerImpl", "getAccessPoint mac = " + mac);
        for (AccessPoint ap : accessPoints) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "getAccessPoint dump mAccessPoints " + ap.getSsid() + " " + ap.getBssid());
        }
        if (accessPoints != null) {
            for (AccessPoint ap : accessPoints) {
                if (mac != null && mac.equals(ap.getBssid())) {
                    Logger.ee("FreeWiFiActivity-WifiManagerImpl", "got accessPoint true");
                    return ap;
                }
            }
        }
        Logger.ee("FreeWiFiActivity-WifiManagerImpl", "do not find accessPoint true");
        return null;
    }

    /**
     * An unknown MAC only logs; nothing is queued.
     */
    public void connectByMac(String mac) {
        AccessPoint ap = findAccessPoint(mac);
        connectAccessPoint(ap);
    }

    public void connectAccessPoint(AccessPoint ap) {
        if (ap == null) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "connect do not find accessPoint true");
        } else {
            // Drops any pending connect and jumps the queue, so only the latest request runs.
            handler.removeMessages(2);
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2, ap));
        }
    }

    /**
     * Synchronized so at most one ConnectionManager is created. Returns null while the plugin
     * context is unavailable.
     */
    synchronized ConnectionManager getConnectionManager() {
        Context pluginContext = FreeWifiPlugin.getContext();
        if (pluginContext == null) {
            Log.e("WifiManagerImpl", "ct2 == null");
            return null;
        }
        if (connectionManager == null) {
            connectionManager = new ConnectionManager(pluginContext);
        }
        return connectionManager;
    }

    /**
     * A networkId of -1 from connect means failure; either way it is only logged.
     */
    void doConnect(AccessPoint ap) {
        if (ap != null) {
            int networkId = getConnectionManager().connect(ap);
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "dealConnect networkId = " + networkId);
            if (networkId != -1) {
                Logger.ee("FreeWiFiActivity-WifiManagerImpl", "network id valid");
            } else {
                Logger.ee("FreeWiFiActivity-WifiManagerImpl", "network id invalid");
            }
        }
    }

    /**
     * Null scan results or a null callback return without calling back.
     */
    public void fetchWifiPasswords(String currentMac, List<ScanResult> scanResults, final ReqCallback reqCallback) {
        if (scanResults == null || reqCallback == null) {
            Log.e("WifiManagerImpl", "getWiFiPwd param is null, return");
            return;
        }
        for (ScanResult sr : scanResults) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "dump ScanResult " + sr.SSID + " " + sr.BSSID);
        }
        // Must precede the request so updatePassword can match the response's MACs against this
        // list.
        accessPoints = constructAccessPoints(scanResults);

        for (AccessPoint ap : accessPoints) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "getWiFiPwd dump mAccessPoints " + ap.getSsid() + " " + ap.getBssid());
        }

        PwdRequest.requestPasswords(currentMac, scanResults, new ScanCallback(this, reqCallback));
    }

    /**
     * A null or non-OK response returns without any callback.
     */
    void handlePwdResponse(ReqCallback reqCallback, Response response) {
        if (response == null || !response.isOk()) {
            return;
        }

        String pwdResults = (String) response.extra;
        if (FreeWifiPlugin.DBG_ENABLE) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "PWD str length = " + (pwdResults == null ? 0 : pwdResults.length()));
        }

        JSONArray jsonArray = null;
        try {
            // Expects a JSON array of objects with "mac", "pwd" and "ssid". A parse failure
            // reports -100.
            jsonArray = new JSONArray(pwdResults);
        } catch (JSONException e) {
            e.printStackTrace();
            reqCallback.onError(-100, "JSONException");
            return;
        }
        JSONObject item;
        ArrayList<WiFiAPInfo> apInfos = new ArrayList<WiFiAPInfo>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Non-object elements are skipped silently.
                    if (jsonArray.opt(i) != null && jsonArray.opt(i).getClass().equals(JSONObject.class)) {
                        item = jsonArray.getJSONObject(i);
                        PwdEntry pwdEntry = new PwdEntry();
                        pwdEntry.mac = item.optString("mac");
                        pwdEntry.password = item.optString("pwd");
                        pwdEntry.ssid = item.optString("ssid");

                        // Entries without a password are still added, with ssid, mac and
                        // hasPassword left at their defaults.
                        WiFiAPInfo wiFiAPInfo = new WiFiAPInfo();
                        Logger.ee("FreeWiFiActivity-WifiManagerImpl", "RRR ssid = " + pwdEntry.ssid + " mac =  " + pwdEntry.mac + " has pwd = " + !TextUtils.isEmpty(pwdEntry.password));

                        if (!TextUtils.isEmpty(pwdEntry.password)) {
                            wiFiAPInfo.ssid = pwdEntry.ssid;
                            wiFiAPInfo.mac = pwdEntry.mac;
                            wiFiAPInfo.hasPassword = true;
                            updatePassword(pwdEntry.mac, pwdEntry.password);
                        }
                        Logger.ee("FreeWiFiActivity-WifiManagerImpl", "ssid = " + pwdEntry.ssid);
                        apInfos.add(wiFiAPInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reqCallback.onError(-100, "JSONException 2");
                    return;
                }
            }
        }
        reqCallback.onSuccess(apInfos);
    }

    /**
     * Saved configs first, keyed by BSSID. Scan results then merge into matching entries or add
     * new ones. Entries no scan updated are finally removed.
     */
    private ArrayList<AccessPoint> constructAccessPoints(List<ScanResult> scanResults) {
        Logger.ee("FreeWiFiActivity-WifiManagerImpl", "enter constructAccessPoints");
        for (ScanResult sr : scanResults) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints dump ScanResult " + sr.SSID + " " + sr.BSSID);
        }
        ArrayList<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
        final MultiValueMap<String, AccessPoint> apMap = new MultiValueMap<>(this);

        final List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                AccessPoint accessPoint = AccessPoint.ofConfiguration(config);

                accessPoints.add(accessPoint);
                // HashMap accepts a null key, so configs without a BSSID share one bucket.
                apMap.addValue(accessPoint.getBssid(), accessPoint);
            }
        }

        for (AccessPoint ap : accessPoints) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints after read wifi config");
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints dump mAccessPoints " + ap.getSsid() + " " + ap.getBssid());
        }

        // Update wifi list with whatever is actually up there right now.
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                // Results with an empty SSID (hidden networks) are skipped.
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                boolean foundAp = false;
                List<AccessPoint> apList = apMap.getValues(result.BSSID);
                // Every matching entry is updated, not just the first.
                for (AccessPoint item : apList) {
                    if (item.matchesScanResult(result)) {
                        foundAp = true;
                    }
                }
                if (!foundAp) {
                    AccessPoint accessPoint = AccessPoint.ofScanResult(result);
                    accessPoints.add(accessPoint);
                    apMap.addValue(accessPoint.getBssid(), accessPoint);
                }
            }
        }

        for (AccessPoint ap : accessPoints) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints after read srList");
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints dump mAccessPoints " + ap.getSsid() + " " + ap.getBssid());
        }

        // Drops entries still at Integer.MAX_VALUE, i.e. saved networks with no scan result in
        // range.
        for (Iterator<AccessPoint> it = accessPoints.iterator(); it.hasNext(); ) {
            AccessPoint ap = it.next();
            if (ap.getSignalLevel() == Integer.MAX_VALUE) {
                it.remove();
            }
        }
        for (AccessPoint ap : accessPoints) {
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints after remove weak wifi");
            Logger.ee("FreeWiFiActivity-WifiManagerImpl", "constructAccessPoints dump mAccessPoints " + ap.getSsid() + " " + ap.getBssid());
        }

        return accessPoints;
    }

    /**
     * Updates every entry with this BSSID; only the shared password changes.
     */
    public void updatePassword(String mac, String password) {
        if (accessPoints != null) {
            for (AccessPoint ap : accessPoints) {
                if (mac != null && mac.equals(ap.getBssid())) {
                    PwdEntry pwdEntry = new PwdEntry();
                    pwdEntry.password = password;
                    ap.setPasswordEntry(pwdEntry);
                }
            }
        }
    }
}
