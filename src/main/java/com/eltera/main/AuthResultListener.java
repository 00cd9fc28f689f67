package com.eltera.main;

import com.eltera.auth.AuthListener;
import com.eltera.auth.AuthManager;
import com.eltera.tools.util.Logger;

/**
 * Logs the auth result. A failure is only logged, while success asks the router for its URL,
 * which UrlLoadCallback opens.
 */
class AuthResultListener implements AuthListener {

    final MainActivity activity;

    AuthResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        Logger.logDebug("MainActivity:", "auth result" + result);
        if (result) {
            AuthManager.openUrl(activity.appContext, new UrlLoadCallback(AuthResultListener.this));
        }
    }
}
