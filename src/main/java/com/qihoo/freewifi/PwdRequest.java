/*
 * Turns a scan into the password request and posts it through HttpUtil.postWithRefresh. The reply
 * goes to a WifiPasswordCallback that wraps the caller's Callback.
 */
package com.qihoo.freewifi;

import android.net.wifi.ScanResult;

import com.qihoo.freewifi.plugin.wifi.Callback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the API ("Wifi.password") for the passwords of the scanned access points.
 */
class PwdRequest {

    /**
     * Posts the current BSSID as {@code mac} and the scan as {@code list}, a JSON array of
     * {mac, ssid, level}. The answer's data.list is decoded into the response's extra.
     */
    static void requestPasswords(String currentMac, List<ScanResult> scanResults, Callback callback) {
        JSONArray list = new JSONArray();
        // A JSONException ends the loop and is only printed. The request is still sent with the
        // entries added before it, and an empty scan sends "[]".
        try {
            for (ScanResult result : scanResults) {
                JSONObject ap = new JSONObject();
                ap.put("mac", result.BSSID);
                ap.put("ssid", result.SSID);
                ap.put("level", result.level);
                list.put(ap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<NameValuePair> bodyParams = new ArrayList<>();
        bodyParams.add(new BasicNameValuePair("mac", currentMac));
        bodyParams.add(new BasicNameValuePair("list", list.toString()));
        // Only the two body pairs are supplied here; the null arguments and the trailing true are
        // handed to postWithRefresh as they are.
        HttpUtil.postWithRefresh(HttpUtil.API_URL, "Wifi.password", null, bodyParams, null, null,
                new WifiPasswordCallback(callback), true);
    }
}
