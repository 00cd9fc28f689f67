// Stand-in for the QQ Connect SDK's AssistActivity (com.tencent.connect.common), here in the place
// of the QQ app's share screen: it accepts the share it is given and returns it with RESULT_OK.
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AssistActivity extends Activity {

    public static final String EXTRA_APP_ID = "appId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
