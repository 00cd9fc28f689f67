/*
 * Closes the owning title-bar activity by calling finish on it when the back button is clicked.
 */
package com.webapp.browser.main;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final BaseTitlebarActivity activity;

    BackClickListener(BaseTitlebarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
