package com.eltera.main.website;

import android.view.View;

class UrlHelperFocusListener implements android.view.View.OnFocusChangeListener {
    final FragmentAddLightAppCustom fragment;

    UrlHelperFocusListener(FragmentAddLightAppCustom fragmentaddwebsitecustom) {
        fragment = fragmentaddwebsitecustom;
    }

    /**
     * The helper row is VISIBLE (0) only while the URL field has focus, GONE (8) otherwise.
     */
    public void onFocusChange(View view, boolean flag) {
        if (flag)
            fragment.mUrlInputHelper.setVisibility(0);
        else
            fragment.mUrlInputHelper.setVisibility(8);
    }
}
