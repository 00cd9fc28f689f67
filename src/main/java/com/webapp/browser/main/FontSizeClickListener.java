/*
 * Maps a clicked font size view to its index by identity, selects that index in the panel and
 * stores it in the browser settings.
 */
package com.webapp.browser.main;

import android.view.View;

class FontSizeClickListener implements View.OnClickListener
{
    final WebPageSettingsView settingsView;

    FontSizeClickListener(WebPageSettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public void onClick(View v) {
        // A view that matches none of the four falls back to index 1.
        int index = v == settingsView.fontSizeViews.get(0) ? 0
                : v == settingsView.fontSizeViews.get(1) ? 1
                : v == settingsView.fontSizeViews.get(2) ? 2
                : v == settingsView.fontSizeViews.get(3) ? 3
                : 1;
        settingsView.setFontSizeSelected(index);
        BrowserSettings.getInstance(settingsView.context).setFontSizeIndex(index);
    }
}
