/*
 * Rebuilds Share objects from a Parcel for Share.CREATOR; createFromParcel and newArray only
 * delegate to readShare and newShareArray.
 */
package com.eltera.social.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareCreator implements Parcelable.Creator<Share> {

	@Override
	public Share createFromParcel(Parcel in) {
		return readShare(in);
	}

	@Override
	public Share[] newArray(int size) {
		return newShareArray(size);
	}
	
	public Share readShare(Parcel parcel) {
		return new Share(parcel);
	}

	public Share[] newShareArray(int size) {
		return new Share[size];
	}

}
