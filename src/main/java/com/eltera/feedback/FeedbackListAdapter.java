/*
 * Turns the activity's conversation into list rows. Each reply is treated as a developer or a user
 * reply, its layout is inflated once per recycled view, and a cached ViewHolder is filled with its
 * content, date and sending state. The reply list is read live from activity.conversation on every
 * call, so the adapter must be notified whenever that list changes.
 */
package com.eltera.feedback;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltera.social.R;
import com.umeng.fb.model.Reply;

/**
 * Rows of the conversation: the user's replies with their sending state, and the developer's
 * replies, each with its date.
 */
class FeedbackListAdapter extends BaseAdapter {
    /**
     * These must stay in the range 0 to getViewTypeCount() - 1, as ListView requires.
     */
    private static final int userReplyViewType = 0;
    private static final int devReplyViewType = 1;

    final CustomFeedbackActivity activity;

    FeedbackListAdapter(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is not copied; the count changes as soon as the conversation's list does.
        return activity.conversation.getReplyList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.conversation.getReplyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so a reply's id changes when earlier replies are inserted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Reply reply = (Reply) getItem(position);
        // Any type other than the developer type, null included, counts as a user reply.
        return Reply.TYPE_DEV_REPLY.equals(reply.type) ? devReplyViewType : userReplyViewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // ListView only hands back a convertView of the same view type, so a recycled row already
        // has the right layout and holder.
        if (convertView == null) {
            int layout = getItemViewType(position) == devReplyViewType ? R.layout.feedback_dev_reply_item : R.layout.feedback_user_reply_item;
            convertView = LayoutInflater.from(activity).inflate(layout, parent, false);
            holder = new ViewHolder(this);
            holder.contentView = (TextView) convertView.findViewById(R.id.fb_reply_content);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.fb_reply_progressBar);
            holder.iconView = (ImageView) convertView.findViewById(R.id.fb_reply_state_failed);
            holder.timeView = (TextView) convertView.findViewById(R.id.fb_reply_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Reply reply = (Reply) getItem(position);
        holder.contentView.setText(reply.content);
        // Formatted down to minutes on a 24-hour clock.
        holder.timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", reply.created_at));
        // A user reply shows a spinner while it is sent and a mark when sending failed.
        holder.progressBar.setVisibility(Reply.STATUS_SENDING.equals(reply.status) ? View.VISIBLE : View.GONE);
        holder.iconView.setVisibility(Reply.STATUS_NOT_SENT.equals(reply.status) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
