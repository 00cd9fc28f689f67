package com.eltera.freewifi.impl;

/**
 * onCheckResult gets 0 when online. It gets 1 or 2 only from forced checks.
 */
public interface NetworkCheckListener {

	void onCheckRequested();

	void onCheckResult(int result);
}
