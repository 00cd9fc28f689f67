package com.eltera.freewifi.impl;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 announces a check, and 1 carries its Integer result. Both are dropped while no
 * listener is set.
 */
class NetworkCheckHandler extends Handler {
	NetworkCheckHandler(NetworkCheckScheduler manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message message) {
		if (manager.listener != null) {
			switch (message.what) {
			case 0:
				manager.listener.onCheckRequested();
				break;
			case 1:
				manager.listener.onCheckResult((Integer) message.obj);
				break;
			default:
				break;
			}
		}
	}

	final NetworkCheckScheduler manager;
}
