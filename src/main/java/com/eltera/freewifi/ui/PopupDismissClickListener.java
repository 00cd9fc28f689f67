/*
 * Click handler for the popup's slide handle and mask that starts the popup's animated dismiss.
 */
package com.eltera.freewifi.ui;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

    final ConnectStatePopup popup;

    PopupDismissClickListener(ConnectStatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
    }
}
