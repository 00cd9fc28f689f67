/*
 * Receives every object sent on RxBus and acts on the two channel events from the edit screen. A
 * list change goes to onChannelsUpdated with the tapped position. A plain selection only selects
 * that tab.
 */
package com.eltera.news.easynews.ui;

import android.os.Message;

import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.greendao.Channel;

import java.util.ArrayList;

import rx.functions.Action1;

class NewsEventHandler implements Action1 {
    final FragmentEasynews fragment;

    NewsEventHandler(FragmentEasynews fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // Every object on the bus is assumed to be a Message, so anything else fails at this cast.
        handleMessage((Message) o);
    }

    // 49: channel list changed, 50: only a channel was selected
    public void handleMessage(Message msg) {
        if (msg.what == BusEvent.EVENT_NEWS_CHANNEL_UPDATE) {
            ArrayList<Channel> newChannels = (ArrayList<Channel>) msg.obj;
            fragment.onChannelsUpdated(newChannels, msg.arg1);
            // This handler is the message's last user, so it returns the message to the pool once
            // handled.
            msg.recycle();
        } else if (msg.what == BusEvent.EVENT_NEWS_CHANNEL_CLICK) {
            fragment.tabLayout.getTabAt(msg.arg1).select();
            msg.recycle();
        }
    }
}
