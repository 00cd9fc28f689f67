/*
 * Posted when the exit slide ends; carries out the popup's real dismissal and its pending action.
 */
package com.eltera.freewifi.ui;

 class PopupDismissRunnable implements Runnable {
    final PopupExitAnimListener exitListener;

    PopupDismissRunnable(PopupExitAnimListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void run() {
        this.exitListener.popup.dismissPopup();
    }
}
