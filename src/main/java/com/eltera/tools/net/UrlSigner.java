/*
 * Signs a URL from a sorted copy of its parameters and the current second; only time and sign are
 * added to the URL, not the parameters themselves.
 */
package com.eltera.tools.net;

import com.eltera.tools.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs an API request: appends "time" (Unix seconds) and "sign" to the URL's query. sign is the
 * lowercase MD5 of the request's parameters sorted by name as "k1=v1&k2=v2", followed by
 * "&time=" and the time (a null value counts as "").
 */
public class UrlSigner {

    public static String buildSignedUrl(String url, HashMap<String, String> params) {
        // One time value is used for both the hash and the query; reading the clock twice could
        // make them differ.
        long time = System.currentTimeMillis() / 1000;
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural String order, so {b=2, a=1} at time 100 is hashed as
        // "a=1&b=2&time=100". A null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            sb.append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : entry.getValue()).append('&');
        }
        sb.append("time=").append(time);
        String sign = Md5Utils.md5Lower(sb.toString());
        return url + (url.contains("?") ? "&" : "?") + "time=" + time + "&sign=" + sign;
    }
}
