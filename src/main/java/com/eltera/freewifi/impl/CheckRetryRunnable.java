package com.eltera.freewifi.impl;

/**
 * Starts a forced check, whose result is reported even when non-zero.
 */
class CheckRetryRunnable implements Runnable {
	CheckRetryRunnable(NetworkCheckScheduler manager) {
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

	final NetworkCheckScheduler manager;

}
