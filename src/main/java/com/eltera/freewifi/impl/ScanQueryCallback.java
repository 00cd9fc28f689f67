package com.eltera.freewifi.impl;

import com.eltera.freewifi.query.PasswordEntry;
import com.eltera.freewifi.query.PasswordListener;

import java.util.ArrayList;

/**
 * First query stage. It adds its entries to collected, then starts the second query over
 * allAccessPoints with the same list. A null result still moves on.
 */
class ScanQueryCallback
		  implements PasswordListener {

	  ScanQueryCallback(WifiManagerImpl manager, ArrayList collected, PasswordListener listener) {
			this.owner = manager;
			this.collected = collected;
			this.finalCallback = listener;
	  }

	@Override
	public void onPasswordsLoaded(ArrayList<PasswordEntry> entries) {

		  if (entries != null) {
			  collected.addAll(entries);
		  }
		  owner.queryEngine.fetchPasswords(owner.allAccessPoints, new ResultQueryCallback(this));
	  }

	final WifiManagerImpl owner;
	final ArrayList collected;
	final PasswordListener finalCallback;
  }
