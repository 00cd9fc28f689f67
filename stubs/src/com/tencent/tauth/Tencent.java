// Stand-in for the QQ Connect SDK's Tencent (com.tencent.tauth): a share opens the stand-in AssistActivity
// for result in the QQ app's place; onActivityResultData then tells the listener how it ended.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.AssistActivity;

import org.json.JSONObject;

import java.util.Collections;

public class Tencent {

    static final int REQUEST_QQ_SHARE = 10103;
    static final int REQUEST_QZONE_SHARE = 10104;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, REQUEST_QZONE_SHARE);
    }

    private void share(Activity activity, Bundle params, int requestCode) {
        Intent intent = new Intent(activity, AssistActivity.class).putExtras(params)
                .putExtra(AssistActivity.EXTRA_APP_ID, appId);
        activity.startActivityForResult(intent, requestCode);
    }

    /** An OK result completes with {"ret":0}; any other is the user backing out. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        // Here the request code and data are ignored and only resultCode decides; the QQ Connect
        // SDK reads the outcome from data and can also call onError.
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
        return true;
    }
}
