package com.eltera.freewifi.impl;

import android.os.Handler;

/**
 * Runs connectivity checks as CheckNetworkTask and reports them to one NetworkCheckListener through
 * its handler. The eager instance creates a Handler, so the class must first load on a thread with
 * a looper.
 */
public class NetworkCheckScheduler {
	
	private static NetworkCheckScheduler instance = new NetworkCheckScheduler();
	
	public static NetworkCheckScheduler getInstance(){
		return instance;
	}
	
	protected NetworkCheckListener listener;
	/**
	 * Stays true until a non-zero result arrives after a reset. Only that first non-zero result
	 * can post a retry.
	 */
	protected volatile boolean idle = true;
	Handler handler;
	Runnable startRunnable;
	Runnable retryRunnable;
	protected CheckNetworkTask task;

	private NetworkCheckScheduler() {
		handler = new NetworkCheckHandler(this);
		startRunnable = new CheckStartRunnable(this);
		retryRunnable = new CheckRetryRunnable(this);
	}

	public void setListener(NetworkCheckListener listener) {
		this.listener = listener;
	}

	public void clearListener() {
		this.listener = null;
	}

	/**
	 * accessPoint is only checked for null. Any running check is cancelled and a new one starts after
	 * 1 s.
	 */
	public void scheduleCheck(AccessPoint accessPoint) {
		if (accessPoint != null) {
			cancelChecks();
			handler.postDelayed(startRunnable, 1000);
		}
	}
	
	public void cancelChecks() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}

		handler.removeCallbacks(startRunnable);
		handler.removeCallbacks(retryRunnable);
		idle = true;
	}
}
