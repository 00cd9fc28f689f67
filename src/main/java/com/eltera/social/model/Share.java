/*
 * Holds one share request (a platform code, title, URL and optional bitmap) and lets it pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order (type, title, url, image). ShareCreator rebuilds instances through that
 * constructor.
 */
package com.eltera.social.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class Share implements Parcelable{

	public static final int SHARE_WEIXIN = 1;
	public static final int SHARE_WEIXINCIRCLE = 2;
	public static final int SHARE_QQFRIENDS = 3;
	public static final int SHARE_QZONE = 4;
	public static final int SHARE_SINA = 5;
	
	private int type;
	/**
	 * These defaults last only until the public constructor runs, which overwrites all four
	 * fields, even with null.
	 */
	private String title = "分享来自WiFi浏览器";
	private String url = "http://www.shareapp.example/android.html";
	private Bitmap image;
	
	public static final Parcelable.Creator<Share> CREATOR = new ShareCreator();
	
	public Share(int shareType, String shareUrl, String shareTitle, Bitmap shareImage){
		this.setType(shareType);
		this.setUrl(shareUrl);
		this.setTitle(shareTitle);
		this.setImage(shareImage);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match Share(Parcel) exactly; reordering either side misreads every
		// later field.
		dest.writeInt(type);
		dest.writeString(title);
		dest.writeString(url);
		dest.writeParcelable(image, flags);
	}

	protected Share(Parcel in) {
		type = in.readInt();
		title = in.readString();
		url = in.readString();
		image = in.readParcelable(Bitmap.class.getClassLoader());
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getContentText() {
		// For example, title "Hi" and url "u" give "Hi\nu"; a null title yields the literal text
		// "null".
		return title + "\n" + url;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
}
