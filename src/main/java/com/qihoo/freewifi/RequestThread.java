/*
 * Carries one request's arguments to a background thread, runs executeRequest there with UTF-8 and
 * posts the result to the main looper through ResponseRunnable. Without a callback the response is
 * dropped; without a plugin context it is logged and dropped, so the callback never fires.
 */
package com.qihoo.freewifi;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.qihoo.freewifi.plugin.FreeWifiPlugin;
import com.qihoo.freewifi.plugin.wifi.Callback;

import java.util.List;

class RequestThread extends Thread
{

	private final String method;
	private final String baseUrl;
	private final String action;
	private final List queryParams;
	private final List bodyParams;
	private final List headers;
	private final List cookies;
	private final Callback callback;

	@Override
	public void run()
	{
		// Blocking call that may make up to three attempts, each bounded by 30-second timeouts.
		Response resp = HttpUtil.executeRequest(method, "UTF-8", baseUrl, action, queryParams, bodyParams, headers, cookies);
		if (callback != null)
		{
			Context context = FreeWifiPlugin.getContext();
			if (context != null)
			{
				(new Handler(context.getMainLooper())).post(
						new ResponseRunnable(this, resp, callback));
				return;
			}
			Log.e("AsyncRequest", "context is null");
		}
	}

	RequestThread(String method, String baseUrl, String action, List queryParams, List bodyParams, List headers, List cookies, Callback callback)
	{
		this.method = method;
		this.baseUrl = baseUrl;
		this.action = action;
		this.queryParams = queryParams;
		this.bodyParams = bodyParams;
		this.headers = headers;
		this.cookies = cookies;
		this.callback = callback;
	}

}
