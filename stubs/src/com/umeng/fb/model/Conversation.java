// Stand-in for Umeng feedback's Conversation (com.umeng.fb.model): keeps the replies in preferences; with
// no Umeng server, sync marks unsent user replies sent and receives no developer reply.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private static Conversation defaultConversation;

    private final SharedPreferences store;
    private final List<Reply> replies = new ArrayList<Reply>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Conversation(Context context) {
        store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(store.getString("replies", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                replies.add(new Reply(item.getString("content"), item.getString("type"),
                        item.getString("status"), item.getLong("created_at")));
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    public static synchronized Conversation getDefault(Context context) {
        if (defaultConversation == null) {
            defaultConversation = new Conversation(context);
        }
        return defaultConversation;
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(content, Reply.TYPE_USER_REPLY, Reply.STATUS_NOT_SENT,
                System.currentTimeMillis()));
        save();
    }

    public void sync(SyncListener listener) {
        List<Reply> sending = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (!Reply.STATUS_SENT.equals(reply.status)) {
                reply.status = Reply.STATUS_SENDING;
                sending.add(reply);
            }
        }
        mainHandler.post(new SyncResult(listener, sending));
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("content", reply.content).put("type", reply.type)
                        .put("status", reply.status).put("created_at", reply.created_at));
            }
        } catch (JSONException e) {
            return;
        }
        store.edit().putString("replies", array.toString()).apply();
    }

    /** The "server" answer: the sent replies are accepted, and no developer reply came. */
    private class SyncResult implements Runnable {
        final SyncListener listener;
        final List<Reply> sending;

        SyncResult(SyncListener listener, List<Reply> sending) {
            this.listener = listener;
            this.sending = sending;
        }

        @Override
        public void run() {
            for (Reply reply : sending) {
                reply.status = Reply.STATUS_SENT;
            }
            save();
            listener.onSendUserReply(sending);
            listener.onReceiveDevReply(new ArrayList<Reply>());
        }
    }
}
