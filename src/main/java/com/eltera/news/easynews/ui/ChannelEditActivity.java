/*
 * Shows the user's channels and the remaining channels in a four-column grid for reordering and
 * selection, then saves any changes and reports the outcome over RxBus when the screen closes.
 * loadChannels takes both lists from ChannelManager and keeps separate copies as a baseline, while
 * the adapter edits userChannels and otherChannels in place. The close button and a channel tap
 * both go through finish. finish compares the current user list with the baseline by tag and
 * position before deciding whether to rewrite the database. selectedPosition is written by the
 * click listener before finish runs, so the result message can carry it.
 */
package com.eltera.news.easynews.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.eltera.news.AnimResources;
import com.eltera.news.IdResources;
import com.eltera.news.NewsLayouts;
import com.eltera.news.easynews.adapter.ChannelAdapter;
import com.eltera.news.easynews.model.ChannelManager;
import com.eltera.news.easynews.touch.ItemTouchCallback;
import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.Channel;

import java.util.ArrayList;

public class ChannelEditActivity extends AppCompatActivity {

    private final String TAG = "ChannelEditActivity:";

    private RecyclerView channelRecyclerView;
    private ArrayList<Channel> userChannels;
    private ArrayList<Channel> otherChannels;

    /**
     * The baseline lists are new objects but hold the same Channel instances, so the comparison
     * can detect changes in order and membership only.
     */
    private ArrayList<Channel> originalUserChannels; //用于判断是否有更新
    private ArrayList<Channel> originalOtherChannels;

    /**
     * -1 means no channel was tapped. ChannelItemClickListener sets it just before calling finish.
     */
    int selectedPosition = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChannelEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NewsLayouts.activity_channel_edit);
        // Order matters: the recycler view must be found and both lists loaded before
        // setupRecyclerView hands them to the adapter.
        initViews();
        loadChannels();
        setupRecyclerView();
    }


    private void initViews() {
        channelRecyclerView = (RecyclerView) findViewById(IdResources.channel_recycler_view);
    }

    private void loadChannels() {
        userChannels = ChannelManager.getInstance().getUserChannels();
        otherChannels = ChannelManager.getInstance().getOtherChannels();
        originalUserChannels = new ArrayList<>();
        originalOtherChannels = new ArrayList<>();
        originalUserChannels.addAll(userChannels);
        originalOtherChannels.addAll(otherChannels);
    }

    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        channelRecyclerView.setLayoutManager(gridLayoutManager);
        // The same touch helper is attached to the recycler view and also passed to the adapter.
        ItemTouchHelper.Callback callback = new ItemTouchCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(channelRecyclerView);
        ChannelAdapter channelAdapter = new ChannelAdapter(this, itemTouchHelper, userChannels, otherChannels);
        // The span lookup reads view types from the adapter, so it can only be created once the
        // adapter exists.
        gridLayoutManager.setSpanSizeLookup(new ChannelSpanSizeLookup(this, channelAdapter));
        channelRecyclerView.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new ChannelItemClickListener(this));
        channelAdapter.setOnCloseClickListener(new ChannelEditCloseListener(this));
    }

    private void saveChangesIfNeeded() {
        // Starts as "changed", and only a list of equal size is compared element by element.
        // Example: original [a,b,c] and current [b,a,c] differ at index 0, so they are saved.
        // Current [a,b] against original [a,b,c] is saved without entering the loop.
        boolean needSaveToDatabase = true;
        int size = userChannels.size();
        if (size == originalUserChannels.size()) {
            needSaveToDatabase = false;
            for (int i = 0; i < size; i++) {
                if (!userChannels.get(i).getTag().equals(originalUserChannels.get(i).getTag())) {
                    needSaveToDatabase = true;
                    break;
                }
            }
        }

        if (!needSaveToDatabase) {
            sendChannelResult(needSaveToDatabase);
        } else {
            // Saving deletes every stored channel, then rewrites both lists in their current
            // order.
            ChannelManager.getInstance().deleteAllChannels();
            ChannelManager.getInstance().saveUserChannels(userChannels);
            ChannelManager.getInstance().saveOtherChannels(otherChannels);
            sendChannelResult(needSaveToDatabase);
        }
    }

    // 49: channel list changed, 50: only a channel was selected
    private void sendChannelResult(boolean updateChannel) {
        // When the list changed, the update message carries the new list and the tapped position,
        // or -1. Otherwise a message is sent only if a channel was tapped.
        if (updateChannel) {
            Message message = Message.obtain();
            message.what = BusEvent.EVENT_NEWS_CHANNEL_UPDATE;
            message.arg1 = selectedPosition;
            // The list object itself is sent. The receiving fragment copies its contents into its
            // own list.
            message.obj = userChannels;
            RxBus.get().send(message);
        } else if (selectedPosition != -1) {
            Message message = Message.obtain();
            message.what = BusEvent.EVENT_NEWS_CHANNEL_CLICK;
            message.arg1 = selectedPosition;
            RxBus.get().send(message);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
    }

    @Override
    public void finish() {
        // Saving runs before super.finish, so the close button and a channel tap both persist
        // changes and send the result.
        saveChangesIfNeeded();
        super.finish();
        overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
    }
}
