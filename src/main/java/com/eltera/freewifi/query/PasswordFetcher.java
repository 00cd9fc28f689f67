package com.eltera.freewifi.query;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.tools.net.ApiClient;
import com.eltera.tools.net.UrlSigner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Looks the access points up in the app's own password library.
 */
public class PasswordFetcher {

    /**
     * Sends {@code aps}, a JSON array of {bssid, ssid}; the answer's data.list holds
     * {bssid, type, password} entries.
     */
    public void fetchPasswords(ArrayList<AccessPoint> aps, PasswordListener listener) {
        JSONArray list = new JSONArray();
        for (AccessPoint ap : aps) {
            JSONObject item = new JSONObject();
            item.put("bssid", ap.getBssid());
            item.put("ssid", ap.getSsid());
            list.add(item);
        }
        HashMap<String, String> params = new HashMap<>(2);
        params.put("aps", list.toJSONString());
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/get_wifiPassword", params);
        ApiClient.getInstance().request(url, null, params, new PasswordFetchCallback(listener));
    }
}
