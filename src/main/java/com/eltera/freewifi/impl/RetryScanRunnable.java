package com.eltera.freewifi.impl;

/**
 * Starts a forced check, whose result is reported even when non-zero.
 */
class RetryScanRunnable implements Runnable {
	RetryScanRunnable(ScanScheduler manager) {
		this.manager = manager;
	}

	@Override
	public void run() {

		if (manager.task != null) {
			manager.task.cancel(true);
			manager.task = null;
		}

		manager.task = new CheckNetworkTask(this.manager, true);
		manager.task.execute(new Void[0]);
	}

	final ScanScheduler manager;

}
