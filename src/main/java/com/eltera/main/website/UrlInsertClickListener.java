/*
 * Puts the clicked helper text into the URL field. With no selection the text goes in at the
 * cursor, a partial selection is replaced in place, and a selection spanning the whole text is
 * replaced by clearing the field. Example: the field holds "abc" with 1..2 selected and "x" is
 * clicked; inserting at 2 gives "abxc", then deleting 1..2 gives "axc".
 */
package com.eltera.main.website;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

class UrlInsertClickListener implements View.OnClickListener
{
    final FragmentAddLightAppCustom fragment;

    UrlInsertClickListener(FragmentAddLightAppCustom fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        CharSequence text = ((TextView)view).getText();
        Editable editable = fragment.mUrlEdit.getEditableText();
        int start = fragment.mUrlEdit.getSelectionStart();
        int end = fragment.mUrlEdit.getSelectionEnd();
        int selected = end - start;
        // A plain cursor has start equal to end, so selected is 0 and the text is simply inserted
        // at the cursor.
        if(selected <= 0)
        {
            editable.insert(start, text);
            return;
        }
        if(selected > 0 && selected < editable.length())
        {
            // Inserting at end before deleting start..end keeps start valid, so the new text starts
            // where the selection was.
            editable.insert(end, text);
            editable.delete(start, end);
            return;
        } else
        {
            // Reached when the selection covers the whole length; the field is emptied and the
            // clicked text becomes its only content.
            editable.clear();
            editable.append(text);
            return;
        }
    }
}
