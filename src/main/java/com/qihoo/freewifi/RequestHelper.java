/*
 * Static helpers for the HTTP layer. buildUrl appends the action and query pairs to an address,
 * buildCookie joins cookie pairs into one header value, and applyUrlConfig replaces the shared
 * HttpUtil.API_URL. Callers such as PwdRequest read that field each time they send.
 */
package com.qihoo.freewifi;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Request URL and cookie building for the API, and the API address the server configures.
 */
class RequestHelper {

    /**
     * The action goes in the query as {@code method}, followed by the query parameters, all
     * URL-encoded in the given charset (UTF-8 when empty).
     */
    static String buildUrl(String baseUrl, String action, List<NameValuePair> queryParams, String charset) {
        // method is always the first pair, ahead of the caller's pairs.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", action));
        if (queryParams != null) {
            params.addAll(queryParams);
        }
        String encoding = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
        // A base of "x" gives "x?method=Wifi.password", while a base of "x?a=1" gives
        // "x?a=1&method=Wifi.password".
        return baseUrl + (baseUrl.indexOf('?') < 0 ? "?" : "&") + URLEncodedUtils.format(params, encoding);
    }

    /**
     * "name=value; name2=value2" with URL-encoded values; empty when there are no cookies.
     */
    static String buildCookie(List<NameValuePair> cookies, String encoding) throws UnsupportedEncodingException {
        StringBuilder cookie = new StringBuilder();
        if (cookies != null) {
            for (NameValuePair pair : cookies) {
                // The separator goes before every pair except the first, so the result never ends
                // in "; ".
                if (cookie.length() > 0) {
                    cookie.append("; ");
                }
                // Only values are encoded; names are written as given. An unknown encoding name
                // throws UnsupportedEncodingException to the caller.
                cookie.append(pair.getName()).append('=').append(URLEncoder.encode(pair.getValue(), encoding));
            }
        }
        return cookie.toString();
    }

    /**
     * Points later requests at the API address from User.getConfig.
     */
    static void applyUrlConfig(String url) {
        // Overwrites the static field, so only requests made after this call use the new address.
        HttpUtil.API_URL = url;
    }
}
