/*
 * Displays the string passed under the "error" intent extra in a single text view, and terminates
 * the process when the screen is destroyed or Back is pressed. onCreate must bind the view before
 * it sets the text, and onDestroy unbinds it before the exit call.
 */
package com.eltera.crashhandler;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltera.base.BaseActivity;
import com.tl.news.R;

public class CrashActivity extends BaseActivity {
    @Bind(R.id.textView)
    TextView mTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String errorMsg = getIntent().getStringExtra("error");
        mTextView.setText(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                System.exit(0);
                break;
        }
        // Returning true reports every key as handled, not only Back.
        return true;
    }
}
