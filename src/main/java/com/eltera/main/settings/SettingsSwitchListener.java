/*
 * Handles both settings switches, told apart by identity: the night mode switch saves the flag and
 * applies brightness 10 when on or -1 when off to the settings screen and, if one is registered,
 * the main activity; the private mode switch saves the incognito flag.
 */
package com.eltera.main.settings;

import android.app.Activity;
import android.widget.CompoundButton;

import com.eltera.JWApplication;
import com.eltera.tools.util.AppUtils;

class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    SettingsSwitchListener(SettingsActivity host) {
        activity = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == activity.nightModeSwitch) {
            activity.settingsStore.setNightMode(isChecked);
            int brightness = isChecked ? 10 : -1;
            AppUtils.applyBrightness(activity, brightness);

            Activity mainActivity = JWApplication.getInstance().getActivityManager().getMainActivity();
            if (mainActivity != null) {
                AppUtils.applyBrightness(mainActivity, brightness);
            }
        } else if (buttonView == activity.privateModeSwitch) {
            activity.settingsStore.setIncognito(isChecked);
        }
    }
}
