package com.eltera.freewifi.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every intent to the registry, which decides what it means. The context argument is
 * dropped.
 */
class WifiBroadcastReceiver extends BroadcastReceiver {
	WifiBroadcastReceiver(WifiBroadcastRegistry manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.manager.onReceive(intent);
	}

	final WifiBroadcastRegistry manager;

}
