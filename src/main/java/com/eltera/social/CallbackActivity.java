/*
 * Takes a Share parcel from the "share" intent extra and hands it to ShareHelper, with this
 * activity as both context and IUiListener. The outcome returns through onActivityResult. There,
 * request codes 10103 and 10104 are passed to Tencent.onActivityResultData, which reports back
 * through onComplete, onError or onCancel, each shown as a short toast. Any result then finishes
 * the activity. Both onStart and finish pass 0,0 to overridePendingTransition, so it opens and
 * closes without animation.
 */
package com.eltera.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.eltera.social.share.ShareHelper;
import com.eltera.social.model.Share;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * des:用来分享到 qq / qzon 的类.
 */

public class CallbackActivity extends Activity implements IUiListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Share share = intent.getParcelableExtra("share");
        // Without the extra, nothing is shared, and the activity stays open until an activity
        // result arrives.
        if (share != null) {
            ShareHelper shareHelper = new ShareHelper(this, share, this);
            shareHelper.share();
        }
    }

    @Override
    public void onComplete(Object results) {
        Toast.makeText(this, StringResources.result_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(this, StringResources.result_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, StringResources.result_cancel, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        } else if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        // Runs for every request code, including the ones that are not forwarded.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
