/*
 * Sends the typed text as a user reply, then redraws and resyncs the conversation.
 */
package com.eltera.feedback;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class SendClickListener implements View.OnClickListener {
    final CustomFeedbackActivity activity;

    SendClickListener(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString();
        // The text is read before the input is cleared, and the input is cleared even when it was
        // empty.
        activity.contentInput.getEditableText().clear();

        // Empty input adds nothing; otherwise the reply is added, the list redrawn through the
        // handler and a sync started.
        if (!TextUtils.isEmpty(content)) {
            activity.conversation.addUserReply(content);
            activity.handler.sendMessage(new Message());
            activity.loadReplies();
        }
    }
}
