/*
 * Wraps a TvShowReminderFeed so Android can pass it through a Parcel, writing and reading the
 * whole object tree one field at a time. writeToParcel descends from the feed to Data, then to
 * TvShowReminder and ImageUrl, and each read helper consumes the same values in the same order.
 * Any change to one side must be mirrored on the other, or later fields are read from the wrong
 * position. A nullable nested object is preceded by an int marker (-1 for null, 1 for present),
 * and an array by its length or -1. Call-to-action entries and the banner travel through Java
 * serialization rather than field by field.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class TvShowReminderFeed$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.TvShowReminderFeed> {

	/**
	 * The wrapped feed; null when built from a null feed or when the parcel's leading marker was
	 * -1.
	 */
	private com.valvaro.newfeed.data.TvShowReminderFeed tvShowReminderFeed;

	public TvShowReminderFeed$$Parcelable(Parcel parcel) {
		// The first int is the presence marker written by writeToParcel; only -1 yields null, and
		// any other value leads to a full read.
		tvShowReminderFeed = parcel.readInt() == -1 ? null : readcom_valvaro_newfeed_data_TvShowReminderFeed(parcel);
	}

	public TvShowReminderFeed$$Parcelable(com.valvaro.newfeed.data.TvShowReminderFeed feed) {
		tvShowReminderFeed = feed;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (tvShowReminderFeed == null) {
			parcel.writeInt(-1);
		} else {
			// Marker 1 tells the reading constructor that a feed body follows.
			parcel.writeInt(1);
			writecom_valvaro_newfeed_data_TvShowReminderFeed(tvShowReminderFeed, parcel, flags);
		}
	}

	/**
	 * Rebuilds a feed by reading the marker-prefixed data block first, then updatedTime,
	 * preferenceId, cardType and systemTime, matching the order in which
	 * writecom_valvaro_newfeed_data_TvShowReminderFeed emits them.
	 */
	private com.valvaro.newfeed.data.TvShowReminderFeed readcom_valvaro_newfeed_data_TvShowReminderFeed(Parcel parcel) {
		com.valvaro.newfeed.data.TvShowReminderFeed feed;
		feed = new com.valvaro.newfeed.data.TvShowReminderFeed();
		modularity.core.Feed.CardData cardData;
		// The data block is read into a CardData variable and then cast to
		// TvShowReminderFeed.Data, the type the read helper actually returns.
		cardData = parcel.readInt() == -1 ? null : readcom_valvaro_newfeed_data_TvShowReminderFeed$Data(parcel);
		feed.data = (com.valvaro.newfeed.data.TvShowReminderFeed.Data) cardData;
		feed.updatedTime = parcel.readString();
		feed.preferenceId = parcel.readInt();
		feed.cardType = parcel.readInt();
		feed.systemTime = parcel.readLong();
		return feed;
	}

	private com.valvaro.newfeed.data.TvShowReminderFeed.Data readcom_valvaro_newfeed_data_TvShowReminderFeed$Data(Parcel parcel) {
		modularity.core.Feed.Banner banner;
		com.valvaro.newfeed.data.TvShowReminderFeed.Data data;
		data = new com.valvaro.newfeed.data.TvShowReminderFeed.Data();
		modularity.core.Feed.CallToAction2[] ctaArray;
		data.reminder = parcel.readInt() == -1 ? null : readcom_valvaro_newfeed_data_TvShowReminderFeed$TvShowReminder(parcel);
		int ctaCount;
		ctaCount = parcel.readInt();
		// A negative count, written as -1 for a null array, restores null, and 0 restores an empty
		// array, so null and empty stay distinct. For example, a cta of length 2 is written as 2
		// followed by two serialized entries, and this loop reads both back.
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
		// The banner is written with writeSerializable even when null, so no presence marker
		// precedes it.
		banner = (modularity.core.Feed.Banner) parcel.readSerializable();
		data.rbd = banner;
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
		// id, subtitle and title close the Data block; reading them in any other order would swap
		// their values.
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
	 * Reads the six density strings in the fixed order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi,
	 * which is not ascending density; writemodularity_core_Feed$ImageUrl uses the same order.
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
	 * Expects a non-null feed, which writeToParcel checks first; writes the marker-prefixed data
	 * block and then the four scalar fields.
	 */
	private void writecom_valvaro_newfeed_data_TvShowReminderFeed(com.valvaro.newfeed.data.TvShowReminderFeed feed, Parcel parcel, int flags) {
		if (feed.data == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_newfeed_data_TvShowReminderFeed$Data(feed.data, parcel, flags);
		}
		parcel.writeString(feed.updatedTime);
		parcel.writeInt(feed.preferenceId);
		parcel.writeInt(feed.cardType);
		parcel.writeLong(feed.systemTime);
	}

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
			// The length prefix lets the reader size the array before it reads the elements.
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
	 * Returns 0, declaring no file descriptors among the contents, which hold only ints, longs,
	 * strings and serialized objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Hands back the wrapped feed, or null if the parcel carried the -1 marker.
	 */
	@Override
	public com.valvaro.newfeed.data.TvShowReminderFeed getParcel() {
		return tvShowReminderFeed;
	}

	/**
	 * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
	 * Parcel.
	 */
	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Parcelable.Creator<TvShowReminderFeed$$Parcelable> {
		@Override
		public TvShowReminderFeed$$Parcelable createFromParcel(Parcel parcel) {
			return new TvShowReminderFeed$$Parcelable(parcel);
		}

		@Override
		public TvShowReminderFeed$$Parcelable[] newArray(int size) {
			return new TvShowReminderFeed$$Parcelable[size];
		}
	}
}
