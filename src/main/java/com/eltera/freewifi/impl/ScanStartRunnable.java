package com.eltera.freewifi.impl;

/**
 * Starts an unforced check, cancelling any running task so only one reports.
 */
class ScanStartRunnable implements Runnable {
	ScanStartRunnable(ScanScheduler manager) {
		this.manager = manager;
	}

	@Override
	public void run() {

		if (manager.task != null) {
			manager.task.cancel(true);
			manager.task = null;
		}

		manager.task = new CheckNetworkTask(manager, false);
		manager.task.execute(new Void[0]);
	}

	final ScanScheduler manager;
}
