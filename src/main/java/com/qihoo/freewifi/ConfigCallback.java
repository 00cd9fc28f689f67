/*
 * Wraps a Callback for the config request: on success it applies a non-empty url from the reply's
 * data through RequestHelper.applyUrlConfig, then always forwards the response; errors pass
 * straight through.
 */
package com.qihoo.freewifi;

import android.text.TextUtils;

import com.qihoo.freewifi.plugin.wifi.Callback;

import org.json.JSONObject;

class ConfigCallback implements Callback
{

	private final Callback callback;

	ConfigCallback(Callback callback)
	{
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
		if ((resp != null) && (resp.data != null))
		{
			try
			{
				JSONObject data = (JSONObject) resp.data;
				String url = data.optString("url");
				if (!TextUtils.isEmpty(url))
				{
					RequestHelper.applyUrlConfig(url);
				}
			} catch (Exception e){}

		}
		HttpUtil.notifyResult(callback, resp);
	}

}
