/*
 * A vertical panel of six share buttons inflated from a layout. Clicking a button sends the stored
 * URL, title and image to the matching platform or to the system chooser, then logs the button's
 * label. WeChat types are shared here through ShareHelper, while QQ friends and Qzone start
 * CallbackActivity with a parcelled Share. Each public constructor sets the URL, title and image
 * before deriving the content text, and the bitmap is recycled when the view is detached.
 */
package com.eltera.social.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.social.CallbackActivity;
import com.eltera.social.LayoutResources;
import com.eltera.social.ResourceIds;
import com.eltera.social.StringResources;
import com.eltera.social.share.ShareHelper;
import com.eltera.social.model.Share;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.util.BitmapUtils;

public class ShareboardView extends LinearLayout implements View.OnClickListener{

	private View rootView;
	private TextView weixinView, sinaView;
	private TextView weixinCircleView, qqFriendsView;
	private TextView qzoneView, moreView;
    private Context context;
	/**
	 * These defaults stay in place when a constructor receives an empty URL or title, because the
	 * setters ignore empty input.
	 */
	private String shareUrl = "http://www.shareapp.example/android.html";
	private String shareTitle = "分享来自WiFi浏览器";
	private String shareContent = "";
	private Bitmap shareImage;

	/**
	 * Inflates the layout and wires the listeners before any share data is set; both public
	 * constructors pass null attrs.
	 */
	private ShareboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        initViews();
        bindListeners();
	}
    public ShareboardView(Context context, String shareUrl, String shareTitle, int imageId) {
    	this(context, null, 0);
    	setShareUrl(shareUrl);
    	setShareTitle(shareTitle);
    	setShareImgRes(imageId);
    	setShareContent();
	}
    public ShareboardView(Context context, String shareUrl, String shareTitle, Bitmap shareImage) {
    	this(context, null, 0);
    	setShareUrl(shareUrl);
    	setShareTitle(shareTitle);
    	setShareImg(shareImage);
    	setShareContent();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With this view as root, the layout is attached to the view, so rootView is this view
		// itself.
		rootView = inflater.inflate(LayoutResources.view_share_board, this);
		weixinView = (TextView) rootView.findViewById(ResourceIds.tv_sharetoweixin);
		weixinCircleView = (TextView) rootView.findViewById(ResourceIds.tv_sharetoweixincircle);
		qqFriendsView = (TextView) rootView.findViewById(ResourceIds.tv_sharetoqqfriends);
		qzoneView = (TextView) rootView.findViewById(ResourceIds.tv_sharetoqzone);
		sinaView = (TextView) rootView.findViewById(ResourceIds.tv_sharetosina);
		moreView = (TextView) rootView.findViewById(ResourceIds.tv_sharemore);
	}

	private void bindListeners() {
		weixinView.setOnClickListener(this);
		weixinCircleView.setOnClickListener(this);
		qqFriendsView.setOnClickListener(this);
		qzoneView.setOnClickListener(this);
		sinaView.setOnClickListener(this);
		moreView.setOnClickListener(this);
	}
	
	public void setShareUrl(String shareUrl){
		// A null or empty URL keeps the previous value, which may be the default.
		if(!TextUtils.isEmpty(shareUrl)){
			this.shareUrl = shareUrl;
		}
	}
	public void setShareTitle(String shareTitle){
		if(!TextUtils.isEmpty(shareTitle)){
			this.shareTitle = shareTitle;
		}
	}
	public void setShareContent(){
		// Reads shareTitle and shareUrl as they are now, so calling it before their setters
		// captures the defaults.
		this.shareContent = shareTitle + "\n" + shareUrl;
	}
	public void setShareContent(String shareContent){
		this.shareContent = shareContent;
	}
	public void setShareImg(Bitmap shareImage) {
		this.shareImage = shareImage;
	}
	public void setShareImgRes(int imgRes) {
		// Converts the drawable resource into a bitmap owned by this view; onDetachedFromWindow
		// recycles it later.
		shareImage = BitmapUtils.drawableToBitmap(context.getResources().getDrawable(imgRes));
	}

	@Override
	public void onClick(View v) {
		if(v == weixinView){
			shareToPlatform(Share.SHARE_WEIXIN);
		}else if(v == weixinCircleView){
    		shareToPlatform(Share.SHARE_WEIXINCIRCLE);
		}else if(v == qqFriendsView){
			shareToPlatform(Share.SHARE_QQFRIENDS);
		}else if(v == qzoneView){
			shareToPlatform(Share.SHARE_QZONE);
		}else if(v == sinaView){
			shareToPlatform(Share.SHARE_SINA);
		}else if(v == moreView) {
			openSystemShare(context, shareUrl, shareTitle);
		}
        // Both stat calls run on every click and use the button's label as the channel value; the
        // cast expects every click source to be a TextView.
        NoOpStatHelper.trackCustomKVEvent(context, "web_share_click", "渠道", "" + ((TextView)v).getText());
        StatHelper.trackCustomKVEvent(context, "web_share_click", "渠道", ""+((TextView)v).getText());
	}

	private void shareToPlatform(int sharetype) {
		// WeChat goes straight through ShareHelper with the view's context. QQ friends and Qzone
		// are handed to CallbackActivity as a Parcelable "share" extra instead.
		if(sharetype == Share.SHARE_WEIXIN || sharetype == Share.SHARE_WEIXINCIRCLE){
            new ShareHelper(context, 
            		new Share(sharetype, shareUrl, shareTitle, shareImage)
            		).share();
		} else if(sharetype != Share.SHARE_SINA) {
			context.startActivity(new Intent(context, CallbackActivity.class)
	    		.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
	    		.putExtra("share", 
	    				new Share(sharetype, shareUrl, shareTitle, shareImage)
	    		));
		}
	}
	private void openSystemShare(Context context, String shareUrl, String shareTitle) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");// 分享发送的数据类型
		intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);// 分享的主题
		intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareUrl);// 分享的内容
		try {
			Intent chooser = Intent.createChooser(intent, this.context.getResources().getString(StringResources.more_title));
			// The chooser also needs NEW_TASK when it is started from a non-Activity context.
			chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			// If no app can handle the send intent, the click does nothing.
			return; // Can't find share component to share
		}
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Frees the bitmap's pixels once the view leaves the window; nulling the field means a
		// later click shares with no image instead of passing a recycled bitmap.
		if(shareImage != null && !shareImage.isRecycled()){
			shareImage.recycle();
			shareImage = null;
		}
	}
}
