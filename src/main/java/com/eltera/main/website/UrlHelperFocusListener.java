package com.eltera.main.website;

import android.view.View;

class UrlHelperFocusListener implements android.view.View.OnFocusChangeListener {
    final FragmentAddLightAppCustom fragment;

    UrlHelperFocusListener(FragmentAddLightAppCustom fragment) {
        this.fragment = fragment;
    }

    /**
     * The helper row is VISIBLE only while the URL field has focus, GONE otherwise.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            fragment.mUrlInputHelper.setVisibility(View.VISIBLE);
        else
            fragment.mUrlInputHelper.setVisibility(View.GONE);
    }
}
