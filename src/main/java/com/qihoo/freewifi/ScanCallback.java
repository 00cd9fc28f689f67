package com.qihoo.freewifi;

import com.qihoo.freewifi.plugin.wifi.Callback;
import com.qihoo.freewifi.plugin.wifi.ReqCallback;

/**
 * Passes responses to handlePwdResponse. Transport errors reach the caller as -100, dropping the
 * original code and message.
 */
class ScanCallback implements Callback {
    final WifiManagerImpl owner;
    private final ReqCallback callback;

    ScanCallback(WifiManagerImpl owner, ReqCallback reqCallback) {
        this.owner = owner;
        callback = reqCallback;
    }

    @Override
    public void onSuccess(Response response) {
        owner.handlePwdResponse(callback, response);
    }

    @Override
    public void onError(int code, String errorMsg) {
        if (callback != null) {
            callback.onError(-100, "error");
        }
    }
}
