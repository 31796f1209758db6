/*
 * Moves a RateCardFeed into and out of an Android Parcel for Parceler's ParcelWrapper contract.
 * writeToParcel writes an int marker, -1 for a null feed and 1 otherwise, and then writes the
 * feed's fields, its Data and the Data's image URLs inline as one flat sequence. The Parcel
 * constructor reads that same sequence back through the private read helpers. CREATOR lets Android
 * rebuild the wrapper, and getParcel returns the object it holds. Reads and writes depend only on
 * field order, so every read must mirror its write exactly.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class RateCardFeed$$Parcelable
		implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.RateCardFeed>
{

	/**
	 * The object being carried, which may be null. A null feed travels as the -1 marker alone,
	 * with no fields.
	 */
	private com.valvaro.newfeed.data.RateCardFeed wrappedRateCardFeed;
	
	/**
	 * Reads the leading marker that writeToParcel wrote. A -1 means the wrapped feed was null; any
	 * other value means the feed's fields follow.
	 */
	public RateCardFeed$$Parcelable(Parcel parcel) {
		wrappedRateCardFeed = (parcel.readInt() == -1) ? null : readRateCardFeed(parcel);
	}
	
	public RateCardFeed$$Parcelable(com.valvaro.newfeed.data.RateCardFeed RateCardFeed) {
		wrappedRateCardFeed = RateCardFeed;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		
		// Writing only -1 here is why the reading constructor must stop after that single int.
		if (wrappedRateCardFeed == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(1);
			writeRateCardFeed(wrappedRateCardFeed, parcel, flags);
		}
	}
	
	
	/**
	 * Reads fields in exactly the order writeRateCardFeed writes them. Swapping any two on one
	 * side would shift every later read onto the wrong value.
	 */
	private com.valvaro.newfeed.data.RateCardFeed readRateCardFeed(Parcel parcel) {
		
		com.valvaro.newfeed.data.RateCardFeed RateCardFeed;
		RateCardFeed = new com.valvaro.newfeed.data.RateCardFeed();
		
		
		
		// The nested data object carries its own -1/1 presence marker ahead of its fields.
		RateCardFeed.data = parcel.readInt() == -1 ? null : readRateCardFeedData(parcel);
		RateCardFeed.updatedTime = parcel.readString();
		RateCardFeed.preferenceId = parcel.readInt();
		RateCardFeed.cardType = parcel.readInt();
		RateCardFeed.systemTime = parcel.readLong();
		return RateCardFeed;
	}
	
	private com.valvaro.newfeed.data.RateCardFeed.Data readRateCardFeedData(Parcel parcel) {
		
		com.valvaro.newfeed.data.RateCardFeed.Data data;
		data = new com.valvaro.newfeed.data.RateCardFeed.Data();
		
		
		
		// overlay travels as the int 1 or 0, and any value other than 1 reads back as false.
		data.overlay = (1 == parcel.readInt());
		data.rateText = parcel.readString();
		data.primaryText = parcel.readString();
		data.deeplink = parcel.readString();
		data.imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
		data.ratingCardId = parcel.readInt();
		data.secondaryText = parcel.readString();
		// The array length comes first, with -1 meaning null. For example, two entries arrive as 2
		// followed by two serialized objects, and a length of 0 gives an empty array with no
		// element reads.
		int cardActionSize = parcel.readInt();
		Feed.CallToAction2[] callToActions = (cardActionSize < 0
				? null : new Feed.CallToAction2[cardActionSize]
		);
		for (int cardActionIndex = 0; cardActionIndex < cardActionSize; ++cardActionIndex) {
			callToActions[cardActionIndex] = (Feed.CallToAction2) parcel.readSerializable();
		}
		
		
		data.cta = callToActions;
		data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
		data.rbd = (Feed.Banner) parcel.readSerializable();
		// The same length-then-elements scheme is reused for callToActions, so the locals are
		// overwritten only after cta has taken the first array.
		cardActionSize = parcel.readInt();
		callToActions = (cardActionSize < 0
				? null : new Feed.CallToAction2[cardActionSize]
		);
		for (int cardActionIndex = 0; cardActionIndex < cardActionSize; ++cardActionIndex) {
			callToActions[cardActionIndex] = (Feed.CallToAction2) parcel.readSerializable();
		}
		
		
		data.callToActions = callToActions;
		data.id = parcel.readInt();
		data.cardSubtitle = parcel.readString();
		data.cardTitle = parcel.readString();
		return data;
	}
	
	/**
	 * Reads six density strings in the fixed order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi,
	 * matching writeImageUrl.
	 */
	private Feed.ImageUrl readImageUrl(Parcel parcel) {
		
		Feed.ImageUrl imageUrl;
		imageUrl = new Feed.ImageUrl();
		
		
		
		imageUrl.xxxhdpi = parcel.readString();
		imageUrl.ldpi = parcel.readString();
		imageUrl.mdpi = parcel.readString();
		imageUrl.xxhdpi = parcel.readString();
		imageUrl.hdpi = parcel.readString();
		imageUrl.xhdpi = parcel.readString();
		return imageUrl;
	}
	
	
	private void writeRateCardFeed(com.valvaro.newfeed.data.RateCardFeed RateCardFeed, Parcel parcel, int flags) {
		
		
		if (RateCardFeed.data == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(1);
			writeRateCardFeedData(RateCardFeed.data, parcel, flags);
		}
		parcel.writeString(RateCardFeed.updatedTime);
		parcel.writeInt(RateCardFeed.preferenceId);
		parcel.writeInt(RateCardFeed.cardType);
		parcel.writeLong(RateCardFeed.systemTime);
	}
	
	private void writeRateCardFeedData(com.valvaro.newfeed.data.RateCardFeed.Data data, Parcel parcel, int flags) {
		
		
		parcel.writeInt(data.overlay ? 1 : 0);
		parcel.writeString(data.rateText);
		parcel.writeString(data.primaryText);
		parcel.writeString(data.deeplink);
		if (data.imageUrl == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(1);
			writeImageUrl(data.imageUrl, parcel, flags);
		}
		parcel.writeInt(data.ratingCardId);
		parcel.writeString(data.secondaryText);
		// Each call-to-action element goes through Java serialization, preceded by the array
		// length or -1 for null.
		if (data.cta == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(data.cta.length);
			for (Feed.CallToAction2 callToAction : data.cta) {
				parcel.writeSerializable(callToAction);
			}
		}
		if (data.cardIcon == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(1);
			writeImageUrl(data.cardIcon, parcel, flags);
		}
		// rbd has no presence marker of its own and relies on writeSerializable to record null.
		parcel.writeSerializable(data.rbd);
		if (data.callToActions == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(data.callToActions.length);
			for (Feed.CallToAction2 callToAction : data.callToActions) {
				parcel.writeSerializable(callToAction);
			}
		}
		parcel.writeInt(data.id);
		parcel.writeString(data.cardSubtitle);
		parcel.writeString(data.cardTitle);
	}
	
	private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int flags) {
		
		
		parcel.writeString(imageUrl.xxxhdpi);
		parcel.writeString(imageUrl.ldpi);
		parcel.writeString(imageUrl.mdpi);
		parcel.writeString(imageUrl.xxhdpi);
		parcel.writeString(imageUrl.hdpi);
		parcel.writeString(imageUrl.xhdpi);
	}
	
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	
	@Override
	public com.valvaro.newfeed.data.RateCardFeed getParcel() {
		return wrappedRateCardFeed;
	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
	 */
	public static final com.valvaro.newfeed.data.RateCardFeed$$Parcelable.RateCardFeedParcelableCreator CREATOR = new com.valvaro.newfeed.data.RateCardFeed$$Parcelable.RateCardFeedParcelableCreator();
	
	public static final class RateCardFeedParcelableCreator
			implements Parcelable.Creator<com.valvaro.newfeed.data.RateCardFeed$$Parcelable>
	{
		
		@Override
		public RateCardFeed$$Parcelable createFromParcel(Parcel parcel) {
			return new RateCardFeed$$Parcelable(parcel);
		}
		
		@Override
		public RateCardFeed$$Parcelable[] newArray(int size) {
			return new RateCardFeed$$Parcelable[size];
		}
		
	}
	
}
