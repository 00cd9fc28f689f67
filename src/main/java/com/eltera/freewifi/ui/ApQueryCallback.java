/*
 * Ends the fragment's refresh animation once a password query reports back. The loaded entries are
 * not read here, so an empty list has the same effect as a full one.
 */
package com.eltera.freewifi.ui;

import com.eltera.freewifi.query.PasswordEntry;
import com.eltera.freewifi.query.PasswordListener;

import java.util.ArrayList;

class ApQueryCallback implements PasswordListener {
    final FragmentFreeWifi wifiFragment;

    ApQueryCallback(FragmentFreeWifi wifi) {
        this.wifiFragment = wifi;
    }

    @Override
    public void onPasswordsLoaded(ArrayList<PasswordEntry> entries) {
        this.wifiFragment.refreshLayout.refreshComplete();
    }
}
