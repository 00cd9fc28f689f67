// Stand-in for the video SDK's player screen (com.qihoo.video.QihooPlayerActivity), which the page bridge
// starts with qhvsdk://vapp.360.cn/playvideo?playurl=URL&title=TITLE. A player is not rebuilt: this
// screen shows the title and the address it was asked to play.
package com.qihoo.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class QihooPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Uri data = getIntent().getData();
        if (data != null) {
            text.setText(data.getQueryParameter("title") + "\n" + data.getQueryParameter("playurl"));
        }
        setContentView(text);
    }
}
