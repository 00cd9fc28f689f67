/*
 * Keeps one process-wide holder that lazily creates the WeChat API and Tencent instances and
 * caches them, so every ShareHelper reuses the same objects.
 */
package com.eltera.social.share;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ShareSdkManager {

	private static ShareSdkManager instance;
	private Context context;
	private IWXAPI wxApi;
	private Tencent tencent;
	
	private ShareSdkManager(Context context){
		this.context = context;
	}

	public static ShareSdkManager getInstance(Context context){
		// Only the first caller's context is stored; context arguments on later calls are ignored.
		if(instance == null){
			instance =  new ShareSdkManager(context);
		}
		return instance;
	}
	
	public IWXAPI getWxApi(){
		if(wxApi == null){
			// The WeChat API is created and registered with the app id once, on first use.
			wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
			wxApi.registerApp("YOUR_WX_APP_ID");
		}
		
		return wxApi;
	}
	
	public Tencent getTencent(){
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
        
        return tencent;
    }
}
