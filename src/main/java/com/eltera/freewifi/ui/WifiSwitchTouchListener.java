/*
 * Gates the switch's own touch handling on WifiManager.setWifiEnabled: only a down event makes a
 * request, and its answer, kept in consumed, is returned for the events that follow, so the switch
 * gets the whole tap or none of it.
 */
package com.eltera.freewifi.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Decides whether the wifi switch may toggle by first asking WifiManager to flip the wifi state.
 */
class WifiSwitchTouchListener implements View.OnTouchListener {

    final FragmentFreeWifi wifiFragment;
    /**
     * Starts false, so events arriving before any down event pass through to the switch.
     */
    boolean consumed;

    WifiSwitchTouchListener(FragmentFreeWifi wifi) {
        this.wifiFragment = wifi;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The change is requested once a tap, on its first touch; the rest of the tap follows
        // that answer.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return consumed;
        }
        consumed = true;
        boolean checked = this.wifiFragment.wifiSwitch.isChecked();
        boolean enabled;
        if (!checked) {
            enabled = true;
        } else {
            enabled = false;
        }

        // Request the opposite of the switch's current state.
        enabled = this.wifiFragment.wifiManager.setWifiEnabled(enabled);
        // From here enabled holds whether setWifiEnabled accepted the request, not the state asked
        // for; the loading animation starts only for an accepted switch-on.
        if (!checked && enabled) {
            this.wifiFragment.startLoadingAnimation();
        }
        // let the switch toggle only when the wifi state change went through
        if (enabled) {
            // Returning false lets the switch handle the touch; true swallows it, so a refused
            // change leaves the switch as it was.
            consumed = false;
        }
        return consumed;
    }
}
