package com.eltera.freewifi.impl;

/**
 * Starts an unforced check, cancelling any running task so only one reports.
 */
class CheckStartRunnable implements Runnable {
	CheckStartRunnable(NetworkCheckScheduler manager) {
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

	final NetworkCheckScheduler manager;
}
