/*
 * Callback for the config refresh that follows an errno 1002 reply. Once the config call succeeds
 * it re-posts the stored request with retry false, so a second 1002 goes straight to the caller; a
 * config error goes to the caller instead of re-posting.
 */
package com.qihoo.freewifi;

import com.qihoo.freewifi.plugin.wifi.Callback;

import java.util.List;

class RetryRequest implements Callback
{

	final RetryCallback parent;
	private final String baseUrl;
	private final String action;
	private final List queryParams;
	private final List bodyParams;
	private final List headers;
	private final List cookies;
	private final Callback callback;

	RetryRequest(RetryCallback parent, String baseUrl, String action, List queryParams, List bodyParams, List headers, List cookies, Callback callback)
	{
		this.parent = parent;
		this.baseUrl = baseUrl;
		this.action = action;
		this.queryParams = queryParams;
		this.bodyParams = bodyParams;
		this.headers = headers;
		this.cookies = cookies;
		this.callback = callback;
	}

	@Override
	public void onError(int errno, String errmsg)
	{
		HttpUtil.notifyError(callback, errno, errmsg);
	}

	@Override
	public void onSuccess(Response resp)
	{
		// The config response itself is ignored here; ConfigCallback has already applied its url
		// before this runs.
		HttpUtil.postWithRefresh(baseUrl, action, queryParams, bodyParams,
				headers, cookies, callback, false);
	}

}
