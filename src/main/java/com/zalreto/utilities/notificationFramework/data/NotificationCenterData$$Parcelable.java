/*
 * Parcelable wrapper for NotificationCenterData. After a -1/1 null flag, it writes six strings and
 * the long expiry time in a fixed order. The Parcel constructor reads them back in that order and
 * passes them to the seven-argument constructor. A -1 flag leaves the wrapped value null.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NotificationCenterData$$Parcelable implements Parcelable, ParcelWrapper<NotificationCenterData> {

	private NotificationCenterData notificationCenterData;

	public NotificationCenterData$$Parcelable(NotificationCenterData notificationCenterData) {
		this.notificationCenterData = notificationCenterData;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (notificationCenterData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeNotificationCenterData(notificationCenterData, parcel, flags);
		}
	}

	/**
	 * expiryTime is the third value and is written with writeLong, so the reader must call
	 * readLong at that position. Reading any other width there would misalign every string that
	 * follows.
	 */
	private void writeNotificationCenterData(NotificationCenterData data, Parcel parcel, int flags) {
		parcel.writeString(data.title);
		parcel.writeString(data.subTitle);
		parcel.writeLong(data.expiryTime);
		parcel.writeString(data.deeplink);
		parcel.writeString(data.campaignId);
		parcel.writeString(data.imageUrl);
		parcel.writeString(data.couponCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public NotificationCenterData getParcel() {
		return notificationCenterData;
	}

	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<NotificationCenterData$$Parcelable> {
		@Override
		public NotificationCenterData$$Parcelable createFromParcel(Parcel parcel) {
			return new NotificationCenterData$$Parcelable(parcel);
		}

		@Override
		public NotificationCenterData$$Parcelable[] newArray(int size) {
			return new NotificationCenterData$$Parcelable[size];
		}
	}

	public NotificationCenterData$$Parcelable(Parcel parcel) {
		// A leading -1 marks a null value
		if (parcel.readInt() != -1) {
			// The values are read into locals first because the data object is built through its
			// constructor rather than by assigning fields one at a time. The argument order must
			// match that constructor's parameters.
			NotificationCenterData data;
			String title = parcel.readString();
			String subTitle = parcel.readString();
			long expiryTime = parcel.readLong();
			String deeplink = parcel.readString();
			String campaignId = parcel.readString();
			String imageUrl = parcel.readString();
			String couponCode = parcel.readString();
			data = new NotificationCenterData(title, subTitle, expiryTime, deeplink, campaignId, imageUrl, couponCode);
			notificationCenterData = data;
		}
	}
}
