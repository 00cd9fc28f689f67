package com.eltera.freewifi.impl;

import android.os.Handler;
import android.os.Message;

class ScanHandler extends Handler {

	final WifiManagerImpl manager;

	ScanHandler(WifiManagerImpl manager) {
		super();
		this.manager = manager;
	}

	/**
	 * Consecutive startScan failures. Reset on success, on cancel and after giving up.
	 */
	private int retryCount = 0;

	/**
	 * Starts a scan now unless one is already queued; the retry count is kept.
	 */
	void requestScan() {
		if (!hasMessages(0)) {
			sendEmptyMessage(0);
		}
	}

	/**
	 * Replaces any queued scan with one 20 ms from now.
	 */
	void scheduleScan() {
		removeMessages(0);
		sendEmptyMessageDelayed(0, 20L);
	}

	void cancelScan() {
		retryCount = 0;
		removeMessages(0);
	}

	// Rescans every two minutes; stops after three failed attempts in a row.
	@Override
	public void handleMessage(Message msg) {
		if (manager.wifiManager.startScan()) {
			retryCount = 0;
		} else if (++retryCount >= 3) {
			retryCount = 0;
			return;
		}
		sendEmptyMessageDelayed(0, 120000);
	}
}
