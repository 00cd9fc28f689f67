/*
 * Forwards a tap on the last guide page's button to the GuideView's end listener, passing a null
 * view, then clears that listener so later taps do nothing.
 */
package com.eltera.main.welcome;

import android.view.View;

class GuideEndClickListener implements View.OnClickListener {

    GuideView guideView;

    GuideEndClickListener(GuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View view) {
        if (guideView.endClickListener != null) {
            guideView.endClickListener.onClick(null);
            guideView.endClickListener = null;
        }
    }
}
