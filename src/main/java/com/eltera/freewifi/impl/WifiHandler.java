package com.eltera.freewifi.impl;

import android.net.wifi.SupplicantState;
import android.os.Handler;
import android.os.Message;

/**
 * A no-argument Handler binds to the looper of the thread that built WifiManagerImpl, so every
 * state callback runs there. Codes: 2 connect, 7 enabled, 9 disabled, 12 disconnected, 13
 * connecting, 14 connected, 15 supplicant, 16 auth error, 17 scan finished.
 */
class WifiHandler extends Handler {
	WifiHandler(WifiManagerImpl manager) {
		super();
		this.manager = manager;
	}

	// Message codes are the ones posted by WifiManagerImpl.
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 17:
			manager.onScanFinished();
			break;

		case 15:
			manager.notifySupplicantState((SupplicantState) message.obj);
			break;

		case 16:
			manager.notifyAuthError((AccessPoint) message.obj);
			break;

		case 7:
			manager.onWifiEnabled();
			break;

		case 9:
			manager.onWifiDisabled();
			break;

		case 14:
			manager.onWifiConnected();
			break;

		case 13:
			manager.onWifiConnecting();
			break;

		case 12:
			manager.onWifiDisconnected();
			break;

		case 2:
			manager.handleConnect((AccessPoint) message.obj);
			break;

		default:
			break;
		}
	}

	final WifiManagerImpl manager;
}
