/*
 * Handles the submit button on the custom add-website page. It checks the title field first, then
 * the URL field. The first failing check puts an error on that field and stops. When both pass,
 * the website is added with its URL passed through UrlUtils.addHttpPrefix, and the hosting
 * activity is finished.
 */
package com.eltera.main.website;

import android.text.TextUtils;
import android.view.View;

import com.eltera.tools.util.UrlUtils;
import com.tl.news.R;

class AddWebsiteSubmitListener implements View.OnClickListener
{
    final FragmentAddLightAppCustom fragment;

    AddWebsiteSubmitListener(FragmentAddLightAppCustom fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        String title = fragment.mTitleEdit.getText().toString();
        if(TextUtils.isEmpty(title))
        {
            fragment.mTitleEdit.setError(fragment.getResources().getString(R.string.hint_title_empty));
            return;
        }
        String url = fragment.mUrlEdit.getText().toString();
        // An empty URL is reported before its format is checked, so each click shows at most one
        // error.
        if(TextUtils.isEmpty(url))
        {
            fragment.mUrlEdit.setError(fragment.getResources().getString(R.string.hint_url_empty));
            return;
        } else
        {
            if(!UrlUtils.isValidUrl(url))
            {
                fragment.mUrlEdit.setError(fragment.getResources().getString(R.string.hint_invalid_url));
                return;
            } else
            {
                fragment.addWebsite(title, UrlUtils.addHttpPrefix(url));
                // Finishing comes after addWebsite, so the entry is handed to the fragment before
                // the screen closes.
                fragment.activity.finish();
                return;
            }
        }
    }
}
