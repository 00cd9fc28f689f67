// Stand-in for Umeng feedback's FeedbackAgent (com.umeng.fb): hands out the app's one local
// conversation.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Conversation getDefaultConversation() {
        return Conversation.getDefault(context);
    }
}
