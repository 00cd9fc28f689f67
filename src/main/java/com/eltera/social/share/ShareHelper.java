/*
 * Turns a Share into a send call on WeChat or QQ. The constructors copy the Share's fields, then
 * share() branches on the type code. WeChat types build a web page message with an optional PNG
 * thumbnail and send it at once. QQ friends and Qzone fill a parameter Bundle and post a Runnable
 * to the main thread. SDK objects come lazily from the ShareSdkManager singleton, and the QQ paths
 * read activity and listener, which only the Activity constructor sets.
 */
package com.eltera.social.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.eltera.social.StringResources;
import com.eltera.social.model.Share;
import com.eltera.tools.util.MainThread;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class ShareHelper {

	Activity activity;
	IUiListener listener;
    private String title = "分享来自WiFi浏览器";
    private String targetUrl = "http://www.shareapp.example/android.html";
    private String summary = "";
    private Bitmap thumbnail;
    private int shareType;
    private IWXAPI wxApi;
    /**
     * A nonzero WeChat API level below this threshold makes timeline sharing unavailable.
     */
    private final int timelineSupportLevel = 0x21020001;  
    private Context context;
    Tencent tencent;
    
    public ShareHelper(Context context, Share share) {
    	this.context = context;
        applyShare(share);
    }
    
    public ShareHelper(Activity activity, Share share, IUiListener listener){
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.listener = listener;
        applyShare(share);
    }

    private void applyShare(Share share) {
    	shareType = share.getType();
    	title = share.getTitle();
    	targetUrl = share.getUrl();
    	// summary is the title and URL joined by a newline, as built by Share.getContentText.
    	summary = share.getContentText();
    	thumbnail = share.getImage(); 
    }
    
    private void initWxApi(){
    	wxApi = ShareSdkManager.getInstance(context).getWxApi();
    }
    private void initTencent(){
        tencent = ShareSdkManager.getInstance(context).getTencent();
        
    }

    public void share(){
    	// Type codes other than the four handled here fall through every branch, and nothing is
    	// sent.
    	if(shareType == Share.SHARE_WEIXIN || shareType == Share.SHARE_WEIXINCIRCLE){
    		initWxApi();
    		boolean isTimelineCb = false;
    		if(shareType == Share.SHARE_WEIXINCIRCLE){
    			isTimelineCb = true;
    		}
    		
    		boolean isSupportTimelineCb = false;
    			
				// 判断是否支持微信朋友圈
				if (isTimelineCb) {
					int wxSdkVersion = wxApi.getWXAppSupportAPI();
					// A reported level of 0 is not blocked; only a nonzero level below
					// timelineSupportLevel shows the toast and returns.
					if (wxSdkVersion != 0 && wxSdkVersion < timelineSupportLevel) {
						Toast.makeText(context, StringResources.nonsupport_timeline, Toast.LENGTH_SHORT).show();
						return;
					} else {
						isSupportTimelineCb = true;
					}
				}
    		
    		WXWebpageObject webpage = new WXWebpageObject();
    		webpage.webpageUrl = targetUrl;
    		WXMediaMessage msg = new WXMediaMessage(webpage);
    		msg.title = title;
    		msg.description = summary;
    		if(thumbnail != null && !thumbnail.isRecycled()){
    			Bitmap sendingbmp = null;
    			try{
    				// Working on a copy means toPngBytes recycles the copy and not the caller's
    				// thumbnail; if the copy fails, the message is sent without thumbData.
    				sendingbmp = thumbnail.copy(thumbnail.getConfig(), true);
    			}catch(Exception e){
    			}
				if(sendingbmp != null){
	    			byte[] imageData = ImageUtils.toPngBytes(sendingbmp, true);
	    			msg.thumbData = imageData;
				}
    		}

    		SendMessageToWX.Req req = new SendMessageToWX.Req();
    		req.transaction = makeTransaction("webpage");
    		req.message = msg;
    		// isSupportTimelineCb is true only for the circle type once it passes the level check,
    		// so that type goes to the timeline and every other type goes to a chat session.
    		req.scene = isSupportTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    		wxApi.sendReq(req);
    		
    	}else if(shareType == Share.SHARE_QQFRIENDS){
            initTencent();
            Bundle params = new Bundle();
            params.putString("title", title);// 标题 
            params.putString("targetUrl", targetUrl);// 内容地址
            params.putString("summary", summary);// 分享的摘要
            params.putString("appName", context.getResources().getString(StringResources.app_name));
            params.putInt("req_type", 1);
	        params.putInt("cflag", 0);
	        // The Tencent call runs later on the main thread and reads helper.activity and
	        // helper.listener at that time; both are null when the Context-only constructor was
	        // used.
	        MainThread.post(new QqShareTask(this, params));
	        
        }else if(shareType == Share.SHARE_QZONE){
            initTencent();
            Bundle params = new Bundle();
            params.putString("title", title);// 标题 
            params.putString("targetUrl", targetUrl);// 内容地址
            params.putString("summary", summary);// 分享的摘要
            ArrayList<String> imglist = new ArrayList<String>();
            params.putStringArrayList("imageUrl", imglist);
            params.putInt("req_type", 1);
            MainThread.post(new QzoneShareTask(this, params));
        }
    }
    
    private String makeTransaction(final String type) {  
        // Appends the current millis to the type, so "webpage" at 1700000000000 gives
        // "webpage1700000000000"; a null type gives only the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());  
    }
}
