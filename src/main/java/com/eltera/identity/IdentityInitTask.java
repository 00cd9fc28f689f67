/*
 * Runs DeviceIdentity's setup in a fixed order: install channel, root directory, migration of old
 * files, then mid, tid, channel, gid and uid.
 */
package com.eltera.identity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

class IdentityInitTask implements Runnable {
	final DeviceIdentity owner;

	IdentityInitTask(DeviceIdentity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			ApplicationInfo appInfo = owner.context.getPackageManager().getApplicationInfo( owner.context.getPackageName(), PackageManager.GET_META_DATA );
			// This must come first, because the channel checks in initTid, initChannel and initGid
			// read installChannel.
			owner.installChannel = appInfo.metaData.getString( "InstallChannel" );
		} catch (PackageManager.NameNotFoundException ex) {
		}


		owner.createRootPath();
		// Migration runs before the init steps so they read the copied files.
		owner.transferOldData();

		owner.initMid();

		owner.initTid();

		owner.initChannel();

		owner.initGid();

		// This runs last because it may send the mid set by initMid in a blocking request.
		owner.initUid();
	}

}
