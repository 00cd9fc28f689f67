package com.eltera.main;

import com.eltera.auth.AuthListener;
import com.eltera.auth.AuthManager;
import com.eltera.tools.util.Logger2;

/**
 * Logs the auth result. A failure is only logged, while success starts a second auth whose
 * callback is UrlLoadCallback.
 */
class AuthResultListener implements AuthListener {

    final MainActivity activity;

    AuthResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        Logger2.logDebug("MainActivity:", "auth result" + result);
        if (result) {
            AuthManager.startAuth(activity.appContext, new UrlLoadCallback(AuthResultListener.this));
        }
    }
}
