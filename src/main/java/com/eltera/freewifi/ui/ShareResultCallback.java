/*
 * Handles the reply to a password-share request. A successful reply body is written to the debug
 * log, while a failure's code and message are dropped.
 */
package com.eltera.freewifi.ui;

import com.eltera.tools.util.Logger;
import com.eltera.tools.net.RequestCallback;

class ShareResultCallback implements RequestCallback {
    final FragmentFreeWifi wifiFragment;

    ShareResultCallback(FragmentFreeWifi wifi) {
        this.wifiFragment = wifi;
    }

    @Override
    public void onSuccess(String shareResult) {
        Logger.logDebug("FragmentFreeWifi:", "share result:" + shareResult);
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
