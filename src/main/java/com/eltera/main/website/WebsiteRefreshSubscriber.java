/*
 * Receives bus events as an Rx Action1. For EVENT_ADDTAB_CUSTOM it reloads the edit activity's
 * website view and then recycles the message.
 */
package com.eltera.main.website;

import android.os.Message;

import com.eltera.tools.bus.BusEvent;

import rx.functions.Action1;

class WebsiteRefreshSubscriber implements Action1 {
    final WebsiteEditActivity activity;

    WebsiteRefreshSubscriber(WebsiteEditActivity websiteeditactivity) {
        activity = websiteeditactivity;
    }

    public void call(Object obj) {
        // The cast assumes every item on this stream is a Message; any other type throws
        // ClassCastException.
        handleRefreshMessage((Message) obj);
    }

    public void handleRefreshMessage(Message message) {
        if (message.what == BusEvent.EVENT_ADDTAB_CUSTOM) {
            activity.mWebsiteView.refreshWebsites();
            // Only handled messages are recycled; other codes leave the message untouched.
            message.recycle();
        }
    }
}
