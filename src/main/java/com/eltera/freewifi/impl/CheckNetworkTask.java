package com.eltera.freewifi.impl;

import android.os.AsyncTask;

import com.eltera.tools.net.HttpClient;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Result 0 is always reported, and non-zero results only for forced runs. The first non-zero
 * result while idle posts one forced retry after 3 s and clears idle; later failures do not retry
 * until cancelChecks.
 */
@SuppressWarnings("unchecked")
class CheckNetworkTask extends AsyncTask {

	private boolean forced = false;

	protected void handleResult(Integer result) {
		super.onPostExecute(result);
		// Pending starts and retries are cleared before a new retry may be posted, so at most one
		// is queued.
		manager.handler.removeCallbacks(manager.startRunnable);
		manager.handler.removeCallbacks(manager.retryRunnable);

		if (result.intValue() == 0) {
			manager.handler.obtainMessage(1, result).sendToTarget();
		} else {
			if (manager.idle) {
				if (result.intValue() == 1 || result.intValue() == 2) {
					manager.handler.postDelayed(manager.retryRunnable, 3000);
				}
				manager.idle = false;
			}
			if (forced) {
				manager.handler.obtainMessage(1, result).sendToTarget();
			}
		}

	}

	/**
	 * A cancelled check reports nothing; only pending runnables are removed.
	 */
	protected void handleCancel(Integer result) {
		super.onCancelled(result);
		manager.handler.removeCallbacks(manager.startRunnable);
		manager.handler.removeCallbacks(manager.retryRunnable);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Integer)result);
	};

	@Override
	protected void onCancelled(Object result) {
		handleCancel((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Forced retries skip the check-requested message, so only the first attempt announces
		// itself.
		if (!forced) {
			manager.handler.obtainMessage(0).sendToTarget();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return checkConnectivity((Void[]) params);
	}

	protected Integer checkConnectivity(Void params[]) {
		// The timestamp makes each URL unique so no cache answers the request.
		String url = "http://check.51y5.net/check.html?t="
				+ System.currentTimeMillis();
		return fetchConnectivity(url);
	}

	// 0 when the page answers "0", 2 for any other answer, 1 when the request fails.
	private int fetchConnectivity(String url) {
		int status = 1;
		try {

			Response response = HttpClient.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute();
			if(response.isSuccessful()){
				String content = response.body().string();
				status = !"0".equals(content) ? 2 : 0;
			} else {
				response.close();
			}

		} catch (Exception ex) {

		}
		return status;
	}

	final NetworkCheckScheduler manager;

	CheckNetworkTask(NetworkCheckScheduler manager, boolean forced) {
		super();
		this.manager = manager;
		this.forced = forced;
	}
}
