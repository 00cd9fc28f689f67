/*
 * Saves the night mode switch state, then sets screen brightness to 10 when on and -1 when off. It
 * applies this both to the panel's context cast to Activity and to the current activity.
 */
package com.webapp.browser.main;

import android.app.Activity;
import android.widget.CompoundButton;

import com.eltera.tools.util.AppUtils;

class NightModeListener implements CompoundButton.OnCheckedChangeListener
{
    final WebPageSettingsView settingsView;

    NightModeListener(WebPageSettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settingsView.settings.setNightMode(isChecked);
        final int brightness = isChecked ? 10 : -1;
        AppUtils.setScreenBrightness(((Activity) settingsView.context), brightness);
        settingsView.applyBrightness(brightness);
    }
}
