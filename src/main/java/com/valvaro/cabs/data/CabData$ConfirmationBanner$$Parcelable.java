/*
 * Parcels one CabData.ConfirmationBanner as a presence marker followed by its iconId int and two
 * strings. The constructor reads back through readConfirmationBanner exactly what writeToParcel
 * wrote through writeConfirmationBanner, and getParcel returns the result.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$ConfirmationBanner$$Parcelable implements Parcelable, ParcelWrapper<CabData.ConfirmationBanner> {

	public static final CabDataConfirmationBannerCreator CREATOR = new CabDataConfirmationBannerCreator();
	private CabData.ConfirmationBanner confirmationBanner;

	public CabData$ConfirmationBanner$$Parcelable(Parcel parcel) {
		CabData.ConfirmationBanner result;
		// Reading -1 leaves the banner null and consumes nothing more.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readConfirmationBanner(parcel);
		}
		confirmationBanner = result;
	}

	public CabData$ConfirmationBanner$$Parcelable(CabData.ConfirmationBanner confirmationBanner) {
		this.confirmationBanner = confirmationBanner;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (confirmationBanner == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeConfirmationBanner(confirmationBanner, parcel, flags);
		}
	}

	/**
	 * iconId leads as an int, then reasonForAnalytics and title follow as strings. A banner with
	 * null strings still round-trips, because readString returns the null that writeString stored.
	 */
	private CabData.ConfirmationBanner readConfirmationBanner(Parcel parcel) {
		CabData.ConfirmationBanner banner = new CabData.ConfirmationBanner();
		banner.iconId = parcel.readInt();
		banner.reasonForAnalytics = parcel.readString();
		banner.title = parcel.readString();
		return banner;
	}

	private void writeConfirmationBanner(CabData.ConfirmationBanner banner, Parcel parcel, int flags) {
		parcel.writeInt(banner.iconId);
		parcel.writeString(banner.reasonForAnalytics);
		parcel.writeString(banner.title);
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Returns null when the parcel carried the -1 marker.
	 */
	@Override public CabData.ConfirmationBanner getParcel() {
		return confirmationBanner;
	}

	public static final class CabDataConfirmationBannerCreator implements Parcelable.Creator<CabData$ConfirmationBanner$$Parcelable> {
		@Override public CabData$ConfirmationBanner$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$ConfirmationBanner$$Parcelable(parcel);
		}

		@Override public CabData$ConfirmationBanner$$Parcelable[] newArray(int size) {
			return new CabData$ConfirmationBanner$$Parcelable[size];
		}
	}
}
