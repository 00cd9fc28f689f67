/*
 * Classifies the current launch as a first install, a first launch after an upgrade, or an
 * ordinary launch by comparing the installed version code with the one saved in the private
 * "AppVersion" preferences. The constructor runs the check once and keeps the result in
 * versionState, rewriting the stored code when it is missing or lower. isFirstLaunch only reads
 * that state.
 */
package com.eltera.main.welcome;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eltera.JWApplication;

/**
 * <pre>
 *     desc : 检测当前应用版本
 * </pre>
 */

public class AppVersionTracker {

    private static final int VERSION_STATE_FIRST_LAUNCH = 1;
    private static final int VERSION_STATE_FIRST_LAUNCH_AFTER_UPGRADE = 2;
    private static final int VERSION_STATE_NOT_FIRST_LAUNCH = 3;

    private boolean initialized = false;
    private int versionState = VERSION_STATE_NOT_FIRST_LAUNCH;
    private android.content.SharedPreferences prefs;

    public AppVersionTracker() {
        prefs = JWApplication.getContext().getSharedPreferences("AppVersion", android.content.Context.MODE_PRIVATE);
        checkVersion();
    }

    public final boolean isFirstLaunch() {
        return versionState == VERSION_STATE_FIRST_LAUNCH;
    }

    private void checkVersion() {
        if (!initialized) {
            initialized = true;
            // -1 means no code was ever stored. For example, stored 5 with installed 6 gives the
            // upgrade state, while installed 5 or 4 gives the ordinary state and leaves the stored
            // value unchanged.
            int last_version = prefs.getInt("lastVersion", -1);
            if (last_version == -1) {
                versionState = VERSION_STATE_FIRST_LAUNCH;
                prefs.edit().putInt("lastVersion", getVersionCode()).commit(); // 更新版本号
            } else {
                int version_code = getVersionCode();
                if (version_code > last_version) {
                    versionState = VERSION_STATE_FIRST_LAUNCH_AFTER_UPGRADE;
                    prefs.edit().putInt("lastVersion", version_code).commit(); // 更新版本号
                } else {
                    versionState = VERSION_STATE_NOT_FIRST_LAUNCH;
                }
            }
        }
    }

    public static int getVersionCode() {
        // Stays 0 if the package lookup throws, since the exception is swallowed.
        int code = 0;

        try {
            JWApplication mContext = JWApplication.getInstance();
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);

            code = packInfo.versionCode;

        } catch (Exception e) {

        }

        return code;
    }
}
