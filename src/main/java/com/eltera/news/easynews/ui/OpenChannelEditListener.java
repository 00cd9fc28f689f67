/*
 * Handles taps on the tab arrow by opening ChannelEditActivity with the fragment's context. The
 * editor reports its outcome back through RxBus.
 */
package com.eltera.news.easynews.ui;

import android.view.View;

class OpenChannelEditListener implements View.OnClickListener {
    final FragmentEasynews fragment;

    OpenChannelEditListener(FragmentEasynews fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ChannelEditActivity.start(fragment.getContext());
    }
}
