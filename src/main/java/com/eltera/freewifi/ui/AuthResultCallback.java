/*
 * Receives an authentication outcome and only writes it to the debug log, with the boolean
 * appended to the message text.
 */
package com.eltera.freewifi.ui;

import com.eltera.auth.AuthListener;
import com.eltera.tools.util.Logger;

class AuthResultCallback implements AuthListener {

    final FragmentFreeWifi wifiFragment;

    AuthResultCallback(FragmentFreeWifi wifi) {
        this.wifiFragment = wifi;
    }

    @Override
    public void onResult(boolean success) {
        Logger.logDebug("FragmentFreeWifi:", "auth result" + success);
    }
}
