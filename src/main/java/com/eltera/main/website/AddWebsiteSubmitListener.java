package com.eltera.main.website;

import android.text.TextUtils;
import android.view.View;

import com.eltera.tools.util.UrlUtils;
import com.tl.news.R;

class AddWebsiteSubmitListener implements View.OnClickListener
{
    final FragmentAddLightAppCustom fragment;

    AddWebsiteSubmitListener(FragmentAddLightAppCustom fragmentaddwebsitecustom)
    {
        fragment = fragmentaddwebsitecustom;
    }

    /**
     * Checks run in order: title not empty, URL not empty, URL valid. The first failure sets an
     * error on its field and stops. Only a passing entry is saved, with UrlUtils.addHttpPrefix
     * applied, and then the activity closes.
     */
    public void onClick(View view)
    {
        String s = fragment.mTitleEdit.getText().toString();
        if(TextUtils.isEmpty(s))
        {
            fragment.mTitleEdit.setError(fragment.getResources().getString(R.string.hint_title_empty));
            return;
        }
        String s1 = fragment.mUrlEdit.getText().toString();
        if(TextUtils.isEmpty(s1))
        {
            fragment.mUrlEdit.setError(fragment.getResources().getString(R.string.hint_url_empty));
            return;
        } else
        {
            if(!UrlUtils.isValidUrl(s1))
            {
                fragment.mUrlEdit.setError(fragment.getResources().getString(R.string.hint_invalid_url));
                return;
            } else
            {
                String s2 = UrlUtils.addHttpPrefix(s1);
                fragment.addWebsite(s, s2);
                fragment.activity.finish();
                return;
            }
        }
    }
}
