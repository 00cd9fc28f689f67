/*
 * Carries one origin and its GeolocationPermissions.Callback into the dialog listener, so each
 * button answers exactly that request.
 */
package com.webapp.browser.main;

import android.webkit.GeolocationPermissions;

/**
 * The buttons of the dialog that asks the user when a page wants the location: allow or refuse,
 * for this request only.
 */
class GeolocationPromptListener implements uk.me.lewisdeane.ldialogs.h {
    final String origin;
    final GeolocationPermissions.Callback callback;

    GeolocationPromptListener(String origin, GeolocationPermissions.Callback callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onConfirmClick() {
        // The last argument, false, means the answer is not retained, so the page is asked again
        // on its next request.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onCancelClick() {
        callback.invoke(origin, false, false);
    }
}
