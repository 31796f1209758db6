/*
 * Wraps a TvShowReminderFeed.Data on its own, using the same layout the feed wrapper uses for its
 * data block. After a presence marker come the reminder, the cta array, the card icon, the
 * serialized banner, the callToActions array, then id, subtitle and title. Reads and writes walk
 * these values in one fixed order, so both sides must change together. Arrays carry their length
 * or -1 for null, and nullable nested objects carry 1 or -1 before their fields.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class TvShowReminderFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.TvShowReminderFeed.Data> {

	/**
	 * The wrapped Data; null when the wrapper was built from null or the parcel's marker was -1.
	 */
	private com.valvaro.newfeed.data.TvShowReminderFeed.Data wrappedData;

	public TvShowReminderFeed$Data$$Parcelable(Parcel parcel) {
		// Reads the leading marker; -1 means null and any other value means a Data body follows.
		wrappedData = parcel.readInt() == -1 ? null : readcom_valvaro_newfeed_data_TvShowReminderFeed$Data(parcel);
	}

	public TvShowReminderFeed$Data$$Parcelable(com.valvaro.newfeed.data.TvShowReminderFeed.Data data) {
		wrappedData = data;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (wrappedData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_newfeed_data_TvShowReminderFeed$Data(wrappedData, parcel, flags);
		}
	}

	/**
	 * Mirrors writecom_valvaro_newfeed_data_TvShowReminderFeed$Data value for value, so a field
	 * added on one side shifts every later read unless it is added on the other.
	 */
	private com.valvaro.newfeed.data.TvShowReminderFeed.Data readcom_valvaro_newfeed_data_TvShowReminderFeed$Data(Parcel parcel) {
		com.valvaro.newfeed.data.TvShowReminderFeed.Data data;
		data = new com.valvaro.newfeed.data.TvShowReminderFeed.Data();
		modularity.core.Feed.CallToAction2[] ctaArray;
		// The reminder comes first, behind its own 1 or -1 marker.
		data.reminder = parcel.readInt() == -1 ? null : readcom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(parcel);
		int ctaCount;
		ctaCount = parcel.readInt();
		// Negative means the array was null; 0 gives an empty array. For instance, a count of 3
		// allocates three slots and reads three serialized call-to-action entries.
		if (ctaCount < 0) {
			ctaArray = null;
		} else {
			ctaArray = new modularity.core.Feed.CallToAction2[ctaCount];
			for (int index = 0; index < ctaCount; index++) {
				ctaArray[index] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
			}
		}
		data.cta = ctaArray;
		data.cardIcon = parcel.readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel);
		// The banner has no marker of its own, because writeSerializable already encodes null.
		data.rbd = (modularity.core.Feed.Banner) parcel.readSerializable();
		modularity.core.Feed.CallToAction2[] callToActionArray;
		int callToActionCount;
		callToActionCount = parcel.readInt();
		if (callToActionCount < 0) {
			callToActionArray = null;
		} else {
			callToActionArray = new modularity.core.Feed.CallToAction2[callToActionCount];
			for (int index = 0; index < callToActionCount; index++) {
				callToActionArray[index] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
			}
		}
		data.callToActions = callToActionArray;
		// Scalars and strings close the block in the order id, subtitle, title.
		data.id = parcel.readInt();
		data.cardSubtitle = parcel.readString();
		data.cardTitle = parcel.readString();
		return data;
	}

	private com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder readcom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(Parcel parcel) {
		com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder tvShowReminder;
		tvShowReminder = new com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder();
		tvShowReminder.sourceUrl = parcel.readString();
		tvShowReminder.hintText = parcel.readString();
		tvShowReminder.channelText = parcel.readString();
		tvShowReminder.imageUrl = parcel.readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel);
		tvShowReminder.genre = parcel.readString();
		tvShowReminder.title = parcel.readString();
		return tvShowReminder;
	}

	/**
	 * Same six-string density order as the writer: xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi.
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
	 * Expects non-null data; writeToParcel checks this before calling.
	 */
	private void writecom_valvaro_newfeed_data_TvShowReminderFeed$Data(com.valvaro.newfeed.data.TvShowReminderFeed.Data data, Parcel parcel, int flags) {
		if (data.reminder == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(data.reminder, parcel, flags);
		}
		if (data.cta == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(data.cta.length);
			for (modularity.core.Feed.CallToAction2 callToAction : data.cta) {
				parcel.writeSerializable(callToAction);
			}
		}
		if (data.cardIcon == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writemodularity_core_Feed$ImageUrl(data.cardIcon, parcel, flags);
		}
		parcel.writeSerializable(data.rbd);
		if (data.callToActions == null) {
			parcel.writeInt(-1);
		} else {
			// cta and callToActions use the same length-prefixed encoding, so each array can be
			// null, empty or filled on its own.
			parcel.writeInt(data.callToActions.length);
			for (modularity.core.Feed.CallToAction2 callToAction : data.callToActions) {
				parcel.writeSerializable(callToAction);
			}
		}
		parcel.writeInt(data.id);
		parcel.writeString(data.cardSubtitle);
		parcel.writeString(data.cardTitle);
	}

	private void writecom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(com.valvaro.newfeed.data.TvShowReminderFeed.TvShowReminder tvShowReminder, Parcel parcel, int flags) {
		parcel.writeString(tvShowReminder.sourceUrl);
		parcel.writeString(tvShowReminder.hintText);
		parcel.writeString(tvShowReminder.channelText);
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

	/**
	 * Returns 0 because the contents hold no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped Data, possibly null.
	 */
	@Override
	public com.valvaro.newfeed.data.TvShowReminderFeed.Data getParcel() {
		return wrappedData;
	}

	/**
	 * Android finds this field by name when unparcelling the wrapper.
	 */
	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Parcelable.Creator<TvShowReminderFeed$Data$$Parcelable> {
		@Override
		public TvShowReminderFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
			return new TvShowReminderFeed$Data$$Parcelable(parcel);
		}

		@Override
		public TvShowReminderFeed$Data$$Parcelable[] newArray(int size) {
			return new TvShowReminderFeed$Data$$Parcelable[size];
		}
	}
}
