/*
 * Runs one payment. pay checks the network, shows a blocking spinner, registers a result receiver
 * with the payment plugin, then asks the server at URL_VERIFY to sign a pre-sign message built
 * from the order. When the signature comes back, the plugin's payment screen starts, and the
 * plugin later reports the outcome to the registered receiver, which toasts it and may open the
 * callback URL. mProgressDlg is shared between showProgressDialog and the request callbacks, so it
 * must exist before signOrder runs.
 */
package com.webapp.browser.js.movie;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bramelio.plugin.api.BramelioPlugin;
import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;
import com.bramelio.plugin.utils.PreSignMessageUtil;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.net.ApiClient;
import com.eltera.tools.net.RequestCallback;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.Logger;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.NetworkUtils;
import com.webapp.browser.main.BrowserActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class XZPay {

	protected static final String logTag = "XZPay:";

	public final static String APPID = "YOUR_BRAMELIO_APP_ID";
	public final static String URL_VERIFY = "http://api.example/api_movie/movie_app_createorder";
	public final static String URL_NOTIFY = "http://api.example/api_movie/movie_app_notice";

	ProgressDialog mProgressDlg;

	Context mContext;

	public XZPay(Context context) {
		mContext = context;
	}

	/**
	 * Returns true once the signing request is sent, not when payment succeeds. It returns false
	 * only when there is no network, and in that case no dialog or receiver is set up.
	 */
	public boolean pay(String payType, String orderName, String orderDetail,
			String orderAmt, String orderType, String callbackUrl) {

		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			Logger.logInfo(logTag, "network invalid, return");
			return false;
		}

		showProgressDialog();

		// Registered before signOrder so the receiver is in place before the request callback can
		// start a payment.
		registerPayReceiver(callbackUrl);

		signOrder(payType, orderName, orderDetail, orderAmt, orderType);

		return true;
	}

	/** 从服务端获取订单签名 */
	private void signOrder(String payType, String orderName,
			String orderDetail, String orderAmt, String orderType) {

		DeviceIdentity deviceIdentity = DeviceIdentity.getInstance();
		String preSignData = generatePreSignMessage(payType, orderName,
				orderDetail, orderAmt);
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("data", preSignData);
		params.put("terminalid", deviceIdentity.getTid());
		params.put("juwanuser", deviceIdentity.getUid());
		params.put("order_type", orderType);

		// The same params map is used both to build the signed URL and as the request's parameter
		// map.
		String url = UrlSigner.buildSignedUrl(URL_VERIFY, params);

		ApiClient.getInstance().request(url, null, params, new RequestCallback() {
			@Override
			public void onSuccess(String resp) {
				mProgressDlg.dismiss();

				try {
					JSONObject respJson = JSON.parseObject(resp);

					int errno = respJson.getIntValue("errno");
					String signMessage = respJson.getString("data");

					// Payment starts only when errno is 0 and data is non-empty; any other
					// response, or a parse exception, leaves the dialog dismissed with no message
					// to the user.
					if (errno == 0 && !TextUtils.isEmpty(signMessage)) {
						BramelioPlugin.getInstance().init(mContext)
						.pay(signMessage);

						Runnable resumeTimers = new Runnable() {

							@Override
							public void run() {
								/* 生成任意一个webview，调用resumetimer会自动恢复整个app的timers活动 */
								new WebView(mContext).resumeTimers();
							}
						};
						// Runs 5000 ms after the payment screen is launched.
						MainThread.postDelayed(resumeTimers, 5000L);
					}

				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(int status, String error) {
				mProgressDlg.dismiss();
			}
		});

	}

	/** 注册支付结果接收器 */
	private void registerPayReceiver(final String callbackUrl) {
		BramelioPlugin.getInstance().setCallResultReceiver(
				new ReceivePayResult() {
					// 支付结果回调函数释义
					@Override
					public void onBramelioTransResult(ResponseParams params) {
						String respCode = params.respCode;
						String errorCode = params.errorCode;
						String respMsg = params.respMsg;

						StringBuilder sb = new StringBuilder();

						// The codes map to the toast texts below: "00" success, which also opens
						// callbackUrl in BrowserActivity when it is non-empty; "02" cancel; "01"
						// failure with errorCode and respMsg; "03" unknown with respMsg. Any other
						// code shows the raw code and message.
						if (respCode.equals("00")) {
							sb.append("交易状态:成功");
							if (!TextUtils.isEmpty(callbackUrl)) {
								BrowserActivity.start(mContext, callbackUrl);
							}
						} else if (respCode.equals("02")) {
							// 取消支付
							sb.append("交易状态:取消");
						} else if (respCode.equals("01")) {
							sb.append("交易状态:失败").append("\n")
									.append("错误码:").append(errorCode)
									.append("原因:" + respMsg);
						} else if (respCode.equals("03")) {
							sb.append("交易状态:未知").append("\n")
									.append("原因:" + respMsg);
						} else {
							sb.append("respCode=").append(respCode).append("\n")
									.append("respMsg=").append(respMsg);
						}

						Toast.makeText(mContext, sb.toString(),
								Toast.LENGTH_LONG).show();
					};
				});

	}

	/** 显示进度框 */
	private void showProgressDialog() {
		// Cancels a dialog left from an earlier call on this instance before replacing it.
		if (mProgressDlg != null) {
			mProgressDlg.cancel();
		}

		mProgressDlg = new ProgressDialog(mContext);
		mProgressDlg.setTitle("进度提示-商户提示框");
		mProgressDlg.setMessage("获取签名中...");
		// Not cancelable, so only the success or failure callback of signOrder takes it down.
		mProgressDlg.setCancelable(false);
		mProgressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDlg.show();
	}

	/**
	 * Builds the merchant pre-sign text, URL-encodes it in UTF-8, trims it, then Base64-encodes it
	 * without line breaks. Returns "" if the utility yields null or UTF-8 encoding is unsupported.
	 */
	public static String generatePreSignMessage(String payType,
			String orderName, String orderDetail, String orderAmt) {

		PreSignMessageUtil psmu = new PreSignMessageUtil();

		psmu.appId = APPID; // 应用ID
		psmu.mhtOrderName = orderName; // 订单名称
		psmu.mhtOrderType = "01";
		psmu.mhtCurrencyType = "156";
		psmu.mhtOrderAmt = orderAmt; // 订单金额
		psmu.mhtOrderDetail = orderDetail;
		psmu.mhtOrderTimeOut = "3600";
		psmu.mhtOrderStartTime = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.CHINA).format(new Date());
		psmu.notifyUrl = URL_NOTIFY;
		// 交易结果通过此地址后台通知
		psmu.mhtCharset = "UTF-8";
		psmu.consumerId = "YOUR_CONSUMER_ID"; // 用户id
		psmu.consumerName = "YOUR_CONSUMER_ID";
		// A 14-digit timestamp followed by an 8-digit zero-padded random number, 22 characters in
		// all; a random draw of 42 becomes 00000042 after the timestamp. Orders created in the
		// same second differ only in the random part.
		psmu.mhtOrderNo = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.CHINA).format(new Date())
				+ String.format(Locale.CHINA, "%08d", new Random().nextInt(100000000));
		psmu.payChannelType = payType; // 支付渠道类型

		String presignMessage = psmu.generatePreSignMessage();

		if (presignMessage != null) {
			try {
				presignMessage = URLEncoder.encode(presignMessage, "UTF-8");
				presignMessage = presignMessage.trim();
				presignMessage = new String(Base64.encode(
						presignMessage.getBytes(), Base64.NO_WRAP));
				return presignMessage;
			} catch (UnsupportedEncodingException e) {
			}
		}
		
		return "";
	}
}
