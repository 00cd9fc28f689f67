package com.eltera.freewifi.impl;

import com.eltera.freewifi.query.PasswordEntry;
import com.eltera.freewifi.query.PasswordListener;

import java.util.ArrayList;

/**
 * Second stage. Combined entries replace connectTypes and trigger a rescan that re-sorts the lists
 * with them.
 */
class ResultQueryCallback
		  implements PasswordListener {
	  
	  ResultQueryCallback(ScanQueryCallback parent) {
			this.parent = parent;
	  }

	@Override
	public void onPasswordsLoaded(ArrayList<PasswordEntry> entries) {
		  if (entries != null) {
			  parent.collected.addAll(entries);
		  }
		  
		  if(!parent.collected.isEmpty()){
			  parent.owner.connectTypes.clear();
			  parent.owner.connectTypes.addAll(parent.collected);
			  parent.finalCallback.onPasswordsLoaded(parent.owner.connectTypes);
			  parent.owner.scheduleScan();
			  parent.owner.lastQueryTime = System.currentTimeMillis();
		  }else{
			  parent.finalCallback.onPasswordsLoaded(null);
		  }
	  }
	
	final ScanQueryCallback parent;

  }
