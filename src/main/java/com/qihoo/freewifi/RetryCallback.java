/*
 * Wraps a caller's Callback for postWithRefresh and keeps the original request's arguments. When
 * retry is set and the reply has errno 1002, it requests a new config with a RetryRequest that
 * re-posts the same request; otherwise it forwards the reply or error unchanged.
 */
package com.qihoo.freewifi;

import com.qihoo.freewifi.plugin.wifi.Callback;

import java.util.List;

class RetryCallback implements Callback {

    private final boolean retry;
    private final Callback callback;
    private final String baseUrl;
    private final String action;
    private final List queryParams;
    private final List bodyParams;
    private final List headers;
    private final List cookies;

    RetryCallback(boolean retry, Callback callback, String baseUrl, String action, List queryParams, List bodyParams, List headers, List cookies) {
        super();
        this.retry = retry;
        this.callback = callback;
        this.baseUrl = baseUrl;
        this.action = action;
        this.queryParams = queryParams;
        this.bodyParams = bodyParams;
        this.headers = headers;
        this.cookies = cookies;
    }

    @Override
    public void onError(int errno, String errmsg) {
        HttpUtil.notifyError(this.callback, errno, errmsg);
    }

    @Override
    public void onSuccess(Response resp) {
        // The refresh happens at most once, since the re-post passes retry false.
        if (this.retry && HttpUtil.needsNewConfig(resp))
            HttpUtil.getConfig(new RetryRequest(this,
                    baseUrl, action, queryParams, bodyParams,
                    headers, cookies, callback));
        else
            HttpUtil.notifyResult(callback, resp);
    }

}
