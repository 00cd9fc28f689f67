package com.webapp.browser.main.searchinput;

import android.os.Message;

import com.eltera.tools.util.WeakHandler;

/**
 * Handler that requests suggestions for the text carried by a message.
 */
class InputHandler extends WeakHandler<SearchInputActivity> {

    /**
     * Turns a queued message into a suggestion request. msg.obj must be a String.
     */
    final SearchInputActivity activity;

    /**
     * The second argument goes to WeakHandler. The first is kept in a field.
     */
    InputHandler(SearchInputActivity activity, SearchInputActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = (String) msg.obj;
        getRef().get().requestSuggestions(text);
    }
}
