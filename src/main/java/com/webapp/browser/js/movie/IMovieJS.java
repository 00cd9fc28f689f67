/*
 * Exposes three methods to page JavaScript. pay hands the order fields to XZPay on the main
 * thread. play launches an external player activity with the URL and title in a query string.
 * getMovieParams returns device and network identifiers as a JSON string. The WebView bridge calls
 * these methods on a background thread, so only pay, which shows UI, posts its work to the main
 * thread.
 */
package com.webapp.browser.js.movie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.NetworkUtils;

import java.net.URLEncoder;

public class IMovieJS {
	Context mContext;

	@JavascriptInterface
	public void pay(final String payType, final String orderName, final String orderDetail,
			final String orderAmt, final String orderType, final String callbackUrl) {

		// Each call builds a new XZPay, so each payment gets its own progress dialog and its own
		// callback URL.
		MainThread.post(new Runnable() {

			@Override
			public void run() {
				XZPay xzPay = new XZPay(mContext);
				xzPay.pay(payType, orderName, orderDetail, orderAmt, orderType,
						callbackUrl);
			}
		});
	}

	public IMovieJS(Context context) {
		mContext = context;
	}

	@JavascriptInterface
	public void play(String title, String url) {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("qhvsdk://vapp.360.cn/playvideo?").append("playurl=")
					.append(URLEncoder.encode(url)).append("&title=")
					.append(URLEncoder.encode(title));

			Class<?> playerClass;

			// The class is loaded by name at run time; if it is absent, the ClassNotFoundException
			// lands in the catch and nothing opens.
			playerClass = Class.forName("com.qihoo.video.QihooPlayerActivity");

			Intent intent = new Intent(mContext, playerClass);
			intent.setData(Uri.parse(sb.toString()));
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public String getMovieParams() {
		// Stays empty if any identity or network lookup throws, so callers get "" rather than
		// partial JSON.
		String params = "";
		try {
			DeviceIdentity deviceIdentity = DeviceIdentity.getInstance();
			String tid = deviceIdentity.getTid();
			String uid = deviceIdentity.getUid();
			String mac = deviceIdentity.getMid();

			JSONObject json = new JSONObject();
			json.put("ip", NetworkUtils.getIpAddress(mContext));
			json.put("terminalid", tid);
			json.put("juwanuser", uid);
			json.put("md5", mac);

			params = json.toString();
		} catch (Exception e) {
		}
		return params;

	}
}
