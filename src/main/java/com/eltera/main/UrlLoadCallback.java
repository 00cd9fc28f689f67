/*
 * Receives a URL from a network request and, only when UrlUtils accepts it as valid, opens it in
 * BrowserActivity from the activity held by the stored listener.
 */
package com.eltera.main;

import com.eltera.tools.net.RequestCallback;
import com.eltera.tools.util.UrlUtils;
import com.webapp.browser.main.BrowserActivity;

class UrlLoadCallback implements RequestCallback {

    final AuthResultListener host;

    UrlLoadCallback(AuthResultListener listener) {
        this.host = listener;
    }

    @Override
    public void onSuccess(String url) {
        if (UrlUtils.isValidUrl(url)) {
            BrowserActivity.start(host.activity, url);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
