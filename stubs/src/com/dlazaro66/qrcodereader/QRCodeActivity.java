// Stand-in for the QR reader's scanner activity (com.dlazaro66.qrcodereader); a camera is a device, so the
// text comes from EXTRA_TEXT or a field, and opens the target activity as its intent data, as a scan does.
package com.dlazaro66.qrcodereader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class QRCodeActivity extends Activity {

    private static final String EXTRA_TARGET = "target";
    public static final String EXTRA_TEXT = "text";

    EditText textInput;

    /** Starts the scanner; its result opens target with the decoded text as data. */
    public static void a(Context context, Class<? extends Activity> target) {
        context.startActivity(new Intent(context, QRCodeActivity.class)
                .putExtra(EXTRA_TARGET, target.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        if (!TextUtils.isEmpty(text)) {
            onDecoded(text);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        textInput = new EditText(this);
        textInput.setHint("二维码内容");
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new DecodeClickListener(this));
        layout.addView(textInput);
        layout.addView(button);
        setContentView(layout);
    }

    void onDecoded(String text) {
        Intent intent = new Intent().setClassName(this, getIntent().getStringExtra(EXTRA_TARGET));
        startActivity(intent.setData(Uri.parse(text)));
        finish();
    }

    static class DecodeClickListener implements View.OnClickListener {
        final QRCodeActivity activity;

        DecodeClickListener(QRCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            String text = activity.textInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                activity.onDecoded(text);
            }
        }
    }
}
