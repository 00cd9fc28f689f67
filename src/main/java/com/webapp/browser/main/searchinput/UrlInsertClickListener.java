/*
 * Inserts the clicked prefix view's text into the search field: at the cursor, in place of a
 * partial selection, or in place of the whole text.
 */
package com.webapp.browser.main.searchinput;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

/**
 * Click event handler for the url helper view.
 */
class UrlInsertClickListener implements View.OnClickListener {

    final SearchInputActivity activity;

    UrlInsertClickListener(SearchInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) view;
        CharSequence text = textView.getText();
        Editable editable = activity.editText.getEditableText();
        // Start and end are ordered because a selection made backwards reports a start greater
        // than its end.
        int start = Math.min(activity.editText.getSelectionStart(), activity.editText.getSelectionEnd());
        int end = Math.max(activity.editText.getSelectionStart(), activity.editText.getSelectionEnd());
        int selectionLength = end - start;
        if (selectionLength <= 0) {
            editable.insert(start, text);
        } else if (selectionLength > 0 && selectionLength < editable.length()) {
            editable.insert(end, text);
            editable.delete(start, end);
        } else {
            editable.clear();
            editable.append(text);
        }
    }
}
