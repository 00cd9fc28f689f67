/*
 * Delivers a finished Response to the callback on the main thread: a non-empty body means
 * onSuccess even when errno is non-zero, while an empty body means onError with the stored errno
 * and errmsg.
 */
package com.qihoo.freewifi;

import android.text.TextUtils;

import com.qihoo.freewifi.plugin.wifi.Callback;

class ResponseRunnable implements Runnable
{

	final RequestThread owner;
	private final Callback callback;
	private final Response response;

	@Override
	public void run()
	{
		if (!TextUtils.isEmpty(response.body))
		{
			callback.onSuccess(response);
		}
		else
			callback.onError(response.errno, response.errmsg);
	}

	ResponseRunnable(RequestThread owner, Response response, Callback callback)
	{
		this.owner = owner;
		this.response = response;
		this.callback = callback;
	}

}
