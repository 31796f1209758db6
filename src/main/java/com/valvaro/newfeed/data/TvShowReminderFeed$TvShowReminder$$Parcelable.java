/*
 * Wraps a single TvShowReminderFeed.TvShowReminder for Parcel transport. Its layout is a presence
 * marker, then sourceUrl, hintText and channelText, then the image URLs behind their own marker,
 * then genre and title. The reader consumes exactly what the writer emits, in the same order, so
 * both must change together.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class TvShowReminderFeed$TvShowReminder$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder> {

	/**
	 * The wrapped reminder; null if built from null or if the parcel's marker was -1.
	 */
	private com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder wrappedReminder;

	public TvShowReminderFeed$TvShowReminder$$Parcelable(Parcel parcel) {
		// A leading -1 yields null, and any other marker triggers a full read.
		wrappedReminder = parcel.readInt() == -1 ? null : readcom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(parcel);
	}

	public TvShowReminderFeed$TvShowReminder$$Parcelable(com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder reminder) {
		wrappedReminder = reminder;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (wrappedReminder == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(wrappedReminder, parcel, flags);
		}
	}

	/**
	 * Reads the three strings, the optional image block, then genre and title, matching the write
	 * order.
	 */
	private com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder readcom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(Parcel parcel) {
		com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder tvShowReminder;
		tvShowReminder = new com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder();
		tvShowReminder.sourceUrl = parcel.readString();
		tvShowReminder.hintText = parcel.readString();
		tvShowReminder.channelText = parcel.readString();
		// The image URLs are optional: -1 leaves imageUrl null, otherwise six density strings
		// follow.
		tvShowReminder.imageUrl = parcel.readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel);
		tvShowReminder.genre = parcel.readString();
		tvShowReminder.title = parcel.readString();
		return tvShowReminder;
	}

	/**
	 * Order is xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, identical to the writer below.
	 */
	private Feed.ImageUrl readmodularity_core_Feed$ImageUrl(Parcel parcel) {
		modularity.core.Feed.ImageUrl imageUrl;
		imageUrl = new modularity.core.Feed.ImageUrl();
		imageUrl.xxxhdpi = parcel.readString();
		imageUrl.ldpi = parcel.readString();
		imageUrl.mdpi = parcel.readString();
		imageUrl.xxhdpi = parcel.readString();
		imageUrl.hdpi = parcel.readString();
		imageUrl.xhdpi = parcel.readString();
		return imageUrl;
	}

	/**
	 * Expects a non-null reminder, as checked by writeToParcel.
	 */
	private void writecom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder tvShowReminder, Parcel parcel, int flags) {
		parcel.writeString(tvShowReminder.sourceUrl);
		parcel.writeString(tvShowReminder.hintText);
		parcel.writeString(tvShowReminder.channelText);
		// Marker 1 before the six strings lets the reader tell a present image set from null.
		if (tvShowReminder.imageUrl == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writemodularity_core_Feed$ImageUrl(tvShowReminder.imageUrl, parcel, flags);
		}
		parcel.writeString(tvShowReminder.genre);
		parcel.writeString(tvShowReminder.title);
	}

	private void writemodularity_core_Feed$ImageUrl(modularity.core.Feed.ImageUrl imageUrl, Parcel parcel, int flags) {
		parcel.writeString(imageUrl.xxxhdpi);
		parcel.writeString(imageUrl.ldpi);
		parcel.writeString(imageUrl.mdpi);
		parcel.writeString(imageUrl.xxhdpi);
		parcel.writeString(imageUrl.hdpi);
		parcel.writeString(imageUrl.xhdpi);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped reminder, or null.
	 */
	@Override
	public com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder getParcel() {
		return wrappedReminder;
	}

	/**
	 * Android resolves this CREATOR field by name to rebuild the wrapper.
	 */
	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Parcelable.Creator<TvShowReminderFeed$TvShowReminder$$Parcelable> {
		@Override
		public TvShowReminderFeed$TvShowReminder$$Parcelable createFromParcel(Parcel parcel) {
			return new TvShowReminderFeed$TvShowReminder$$Parcelable(parcel);
		}

		@Override
		public TvShowReminderFeed$TvShowReminder$$Parcelable[] newArray(int size) {
			return new TvShowReminderFeed$TvShowReminder$$Parcelable[size];
		}
	}
}
