/*
 * Does the background work of startAuth. It checks the server, posts the result to MainThread, and
 * after a successful check fetches and stores a terminal id when the stored one is empty or
 * invalid.
 */
package com.eltera.auth;

import android.content.Context;
import android.text.TextUtils;

import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.util.MainThread;

final class AuthTask implements Runnable {
    final Context context;
    final AuthListener callback;

    AuthTask(Context context, AuthListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean authRet = AuthManager.checkServer(context);
        // The result is posted before the terminal id is fetched, so the listener may run, and
        // isAuthing be cleared, before setTid has happened.
        MainThread.post(new AuthResultTask(this, authRet));
        if (authRet) {
            DeviceIdentity identity = DeviceIdentity.getInstance();
            if (identity.isTidEmpty() || identity.isTidInvalid()) {
                // 获取 Terminalid
                String terminalid = AuthManager.fetchTerminalId(context);
                if (!TextUtils.isEmpty(terminalid)) {
                    identity.setTid(terminalid);
                }
            }
        }
    }
}
