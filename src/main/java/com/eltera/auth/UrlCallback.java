/*
 * Wraps the caller's callback for openUrl. A reply with code 0 whose data holds both type and url
 * is passed on as success, with auth parameters added. Everything else becomes a failure carrying
 * the raw reply.
 */
package com.eltera.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltera.tools.net.RequestCallback;

final class UrlCallback implements RequestCallback {
    final RequestCallback delegate;

    UrlCallback(RequestCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj = JSON.parseObject(result);
            if (obj.getIntValue("code") == 0) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (dataObj.containsKey("type") && dataObj.containsKey("url")) {
                    String url = dataObj.getString("url");
                    int type = dataObj.getIntValue("type");
                    // Success is reported even when appendAuthParams returns an empty string for
                    // an invalid url.
                    delegate.onSuccess(AuthManager.appendAuthParams(type, url));
                    return;
                }
            }
        } catch (Exception e) {
        }
        // This is reached after a non-zero code, missing keys or any parse exception. The status
        // is always 200 here, and the raw reply is the message.
        delegate.onFailure(200, result);
    }

    @Override
    public void onFailure(int statusCode, String throwableString) {
        delegate.onFailure(statusCode, throwableString);
    }
}
