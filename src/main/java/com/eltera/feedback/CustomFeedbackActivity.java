/*
 * Shows a feedback conversation as a list and lets the user send new messages. onCreate binds the
 * views and their listeners, gets the default conversation, attaches a FeedbackListAdapter and
 * starts a sync. Sending, pulling to refresh and sync results all lead back to loadReplies or to
 * the shared FeedbackHandler, which makes the adapter redraw.
 */
package com.eltera.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltera.base.BaseSwipeBackActivity;
import com.eltera.social.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class CustomFeedbackActivity extends BaseSwipeBackActivity {
    Context context;
    View backButton;
    TextView titleView, doneView;
    SwipeRefreshLayout refreshLayout;
    private ListView replyList;
    private Button sendButton;
    EditText contentInput;
    private FeedbackAgent feedbackAgent;
    Conversation conversation;
    FeedbackListAdapter adapter;
    /**
     * Created along with the activity on the main thread, so messages that listener callbacks post
     * are handled on that thread.
     */
    Handler handler = new FeedbackHandler(this);
    
    private final int devReplyViewType = 2;
    private final int userReplyViewType = 0;
    private final int headerViewType = 1;
    private final String className = CustomFeedbackActivity.class.getName();

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        final Intent intent = new Intent(context, CustomFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initViews();
        feedbackAgent = new FeedbackAgent(this);
        // 获取会话实例
        conversation = new FeedbackAgent(this).getDefaultConversation();
        // The adapter is created after conversation is set, and loadReplies runs last because it
        // needs both.
        adapter = new FeedbackListAdapter(this);
        replyList.setAdapter(adapter);
        loadReplies();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_feedback;
    }

    /**
     * Finds views by id, so the content view must already be set; each listener gets this activity
     * so it can reach the shared fields.
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.umeng_fb_feedback);
        doneView = (TextView)findViewById(R.id.done);
        replyList = (ListView)findViewById(R.id.fb_reply_list);
        sendButton = (Button) findViewById(R.id.fb_send_btn);
        contentInput = (EditText)findViewById(R.id.fb_send_content);
        
        backButton.setOnClickListener(new BackClickListener(this));
        
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        sendButton.setOnClickListener(new SendClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * 加载反馈内容的列表
     */
    final void loadReplies() {
        // notifyDataSetChanged runs at once without waiting for the sync, whose results arrive
        // through ReplySyncListener.
        conversation.sync(new ReplySyncListener(this));
        adapter.notifyDataSetChanged();
    }
}
