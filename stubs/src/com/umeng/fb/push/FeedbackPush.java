// Stand-in for Umeng feedback's push service (com.umeng.fb.push): with no Umeng server there is
// no push channel, so init does nothing; developer replies come through Conversation.sync.
package com.umeng.fb.push;

import android.content.Context;

public class FeedbackPush {

    private static FeedbackPush instance;

    public static synchronized FeedbackPush getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackPush();
        }
        return instance;
    }

    public void init(boolean enable) {
    }
}
