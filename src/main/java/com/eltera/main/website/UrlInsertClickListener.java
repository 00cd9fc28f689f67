package com.eltera.main.website;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

class UrlInsertClickListener implements View.OnClickListener
{
    final FragmentAddLightAppCustom fragment;

    UrlInsertClickListener(FragmentAddLightAppCustom fragmentaddwebsitecustom)
    {
        fragment = fragmentaddwebsitecustom;
    }

    /**
     * Puts the tapped view's text into the URL field: at the cursor when nothing is selected, over
     * a partial selection, or in place of everything.
     */
    public void onClick(View view)
    {
        CharSequence charsequence = ((TextView)view).getText();
        Editable editable = fragment.mUrlEdit.getEditableText();
        int i = fragment.mUrlEdit.getSelectionStart();
        int j = fragment.mUrlEdit.getSelectionEnd();
        int k = j - i;
        if(k <= 0)
        {
            editable.insert(i, charsequence);
            return;
        }
        if(k > 0 && k < editable.length())
        {
            // Inserting at j before deleting i..j keeps i valid, so the new text starts where the
            // selection was.
            editable.insert(j, charsequence);
            editable.delete(i, j);
            return;
        } else
        {
            editable.clear();
            editable.append(charsequence);
            return;
        }
    }
}
