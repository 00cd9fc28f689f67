/*
 * Runnable that hands its stored URL and the activity's appContext to UrlRouter.handleUrl;
 * MainActivity posts it with a 500 ms delay.
 */
package com.eltera.main;

import com.eltera.tools.util.UrlRouter;

class DelayedUrlOpener implements Runnable {

    final MainActivity activity;
    final String url;

    DelayedUrlOpener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        UrlRouter.handleUrl(activity.appContext, this.url);
    }
}
