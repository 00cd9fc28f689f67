package com.qihoo.freewifi;

import android.os.Handler;
import android.os.Message;

/**
 * Runs queued connects on the handler's thread; messages other than 2 are ignored.
 */
class WifiHandler extends Handler {
    final WifiManagerImpl owner;

    WifiHandler(WifiManagerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2: // connect to the access point in message.obj
                owner.doConnect((AccessPoint) message.obj);
                break;
        }
    }
}
