/*
 * Runs a search with the field's current text on every editor action, whatever the action id or
 * key event.
 */
package com.webapp.browser.main.searchinput;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Handle user action when user presses enter.
 */
class EditorActionListener implements TextView.OnEditorActionListener {

    final SearchInputActivity activity;

    EditorActionListener(SearchInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        activity.search(activity.editText.getEditableText().toString());
        // Returning true marks the action as handled.
        return true;
    }
}
