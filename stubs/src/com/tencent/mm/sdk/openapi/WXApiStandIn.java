// Stand-in for the WeChat SDK's API object (com.tencent.mm.sdk.openapi), as an installed WeChat that
// takes Moments: keeps the registered app's requests in sentRequests (the app has no result activity).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXApiStandIn implements IWXAPI {

    /** The level from which WeChat can post to Moments. */
    static final int TIMELINE_SUPPORTED_SDK_INT = 0x21020001;

    public final List<BaseReq> sentRequests = new ArrayList<BaseReq>();
    private final String appId;
    private boolean registered;

    WXApiStandIn(String appId) {
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        registered = this.appId.equals(appId);
        return registered;
    }

    @Override
    public int getWXAppSupportAPI() {
        // Always this fixed level here, unlike the SDK, which reads it from the installed WeChat.
        return TIMELINE_SUPPORTED_SDK_INT;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered) {
            return false;
        }
        sentRequests.add(req);
        return true;
    }
}
