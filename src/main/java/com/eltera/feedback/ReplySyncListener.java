/*
 * Receives sync results for the activity's conversation; the reply lists passed in are not read.
 */
package com.eltera.feedback;

import android.os.Message;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class ReplySyncListener implements SyncListener {
    final CustomFeedbackActivity activity;

    ReplySyncListener(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendUserReply(List<Reply> replyList) {
    }

    @Override
    public void onReceiveDevReply(List<Reply> replyList) {
        // Stops the refresh spinner, then posts an empty message so FeedbackHandler redraws the
        // list.
        activity.refreshLayout.setRefreshing(false);
        activity.handler.sendMessage(new Message());
    }

}
