/*
 * Runs the helper's Tencent shareToQzone with a prepared Bundle, reading the helper's activity and
 * listener when run.
 */
package com.eltera.social.share;

import android.os.Bundle;

class QzoneShareTask implements Runnable {
    final ShareHelper helper;
    final Bundle extras;

    QzoneShareTask(ShareHelper helper, Bundle extras) {
        this.helper = helper;
        this.extras = extras;
    }
    
    public void run() {
        helper.tencent.shareToQzone(helper.activity, extras, helper.listener);
    }
}
