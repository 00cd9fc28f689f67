package com.eltera.freewifi.query;

import com.eltera.tools.net.ApiClient;
import com.eltera.tools.net.RequestCallback;
import com.eltera.tools.net.UrlSigner;

import java.util.HashMap;

/**
 * Shares a password the user typed with the app's password library.
 */
public class PasswordUploader {

    public static void uploadPassword(String bssid, String password, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("bssid", bssid);
        params.put("password", password);
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/share_wifiPassword", params);
        ApiClient.getInstance().request(url, null, params, callback);
    }
}
