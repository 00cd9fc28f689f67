/*
 * Runs the helper's Tencent shareToQQ with a prepared Bundle, reading the helper's activity and
 * listener when run.
 */
package com.eltera.social.share;

import android.os.Bundle;

class QqShareTask implements Runnable {
    final ShareHelper helper;
    final Bundle extras;

    QqShareTask(ShareHelper helper, Bundle extras) {
        this.helper = helper;
        this.extras = extras;
    }
    
    public void run() {
        helper.tencent.shareToQQ(helper.activity, extras, helper.listener);
    }
}
