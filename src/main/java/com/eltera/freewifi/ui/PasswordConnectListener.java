/*
 * Applies a submitted password to the chosen access point, starts connecting through the
 * fragment's Wi-Fi manager, and then closes the dialog that held the input. The share flag becomes
 * the point's remembered flag, and the connect type is set to USER.
 */
package com.eltera.freewifi.ui;

import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.freewifi.impl.AccessPoint.ConnectType;

import uk.me.lewisdeane.ldialogs.d;

class PasswordConnectListener implements PasswordSubmitListener {

    final FragmentFreeWifi wifiFragment;

    final AccessPoint accessPoint;

    final d connectDialog;

    PasswordConnectListener(FragmentFreeWifi wifi, AccessPoint point, d dialog) {
        this.wifiFragment = wifi;
        this.accessPoint = point;
        this.connectDialog = dialog;
    }

    @Override
    public void onSubmit(String password, boolean share) {
        this.accessPoint.setRemembered(share);
        this.accessPoint.setPassword(password);
        this.accessPoint.setConnectType(ConnectType.USER);
        // The point's fields are set before this call because connectAsync receives that same
        // object.
        this.wifiFragment.wifiManager.connectAsync(this.accessPoint);
        this.connectDialog.dismiss();
    }


}
