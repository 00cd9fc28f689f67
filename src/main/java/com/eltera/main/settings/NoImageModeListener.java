/*
 * Choice listener for the no-image mode dialog: a position different from the mode shown when the
 * dialog opened is saved to the settings store, and the summary line is refreshed.
 */
package com.eltera.main.settings;

import uk.me.lewisdeane.ldialogs.m;

class NoImageModeListener implements m {

    final SettingsActivity activity;
    final int selectedMode;

    NoImageModeListener(SettingsActivity act, int selectedMode) {
        this.activity = act;
        this.selectedMode = selectedMode;
    }

    @Override
    public void a(int position, String[] array, String value) {
        if (position != selectedMode) {
            activity.settingsStore.setNoImageMode(position);

            activity.updateNoImageSummary();
        }
    }
}
