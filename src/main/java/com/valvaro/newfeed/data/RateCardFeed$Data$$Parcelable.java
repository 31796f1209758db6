/*
 * Moves a RateCardFeed.Data into and out of an Android Parcel on its own, without the enclosing
 * feed. An int marker, -1 for null and 1 otherwise, comes first, followed by the Data fields and
 * its two ImageUrl objects written inline. The read and write helpers match those in
 * RateCardFeed$$Parcelable field for field, so both classes lay out a Data the same way. CREATOR
 * rebuilds the wrapper, and getParcel hands back the Data it holds.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class RateCardFeed$Data$$Parcelable
		implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.RateCardFeed.Data>
{

	private com.valvaro.newfeed.data.RateCardFeed.Data wrappedData;
	
	public RateCardFeed$Data$$Parcelable(Parcel parcel) {
		// A -1 marker yields a null Data without reading any further ints or strings.
		wrappedData = (parcel.readInt() == -1) ? null : readRateCardFeedData(parcel);
	}
	
	public RateCardFeed$Data$$Parcelable(com.valvaro.newfeed.data.RateCardFeed.Data Data) {
		wrappedData = Data;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		
		if (wrappedData == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(1);
			writeRateCardFeedData(wrappedData, parcel, flags);
		}
	}
	
	
	/**
	 * This order must stay the same as writeRateCardFeedData below. Adding or reordering a field
	 * means changing both, and the copies in RateCardFeed$$Parcelable, to keep the layouts alike.
	 */
	private com.valvaro.newfeed.data.RateCardFeed.Data readRateCardFeedData(Parcel parcel) {
		
		com.valvaro.newfeed.data.RateCardFeed.Data data;
		data = new com.valvaro.newfeed.data.RateCardFeed.Data();
		
		
		
		data.overlay = (1 == parcel.readInt());
		data.rateText = parcel.readString();
		data.primaryText = parcel.readString();
		data.deeplink = parcel.readString();
		// imageUrl and cardIcon each sit behind their own -1/1 marker, so either one can be null
		// independently.
		data.imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
		data.ratingCardId = parcel.readInt();
		data.secondaryText = parcel.readString();
		// A negative length restores a null array. Otherwise the array is filled with that many
		// serialized elements, e.g. 3 reads three objects.
		int cardActionSize = parcel.readInt();
		Feed.CallToAction2[] callToActions = (cardActionSize < 0
				? null : new Feed.CallToAction2[cardActionSize]
		);
		for (int cardActionIndex = 0; cardActionIndex < cardActionSize; ++cardActionIndex) {
			callToActions[cardActionIndex] = (Feed.CallToAction2) parcel.readSerializable();
		}
		
		
		data.cta = callToActions;
		data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
		// rbd is read straight from serialization, with no separate marker.
		data.rbd = (Feed.Banner) parcel.readSerializable();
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
	
	
	private void writeRateCardFeedData(com.valvaro.newfeed.data.RateCardFeed.Data data, Parcel parcel, int flags) {
		
		
		// The boolean is stored as 1 or 0 because the read side compares the int against 1.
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
		// A null cta writes only -1; a non-null one writes its length and then each element in
		// array order.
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
		// Nothing here holds a file descriptor, so the flags are 0.
		return 0;
	}
	
	@Override
	public com.valvaro.newfeed.data.RateCardFeed.Data getParcel() {
		return wrappedData;
	}
	
	/**
	 * Android's Parcel machinery reads this static field to build instances and arrays of the
	 * wrapper.
	 */
	public static final com.valvaro.newfeed.data.RateCardFeed$Data$$Parcelable.RateCardFeedDataParcelableCreator CREATOR = new com.valvaro.newfeed.data.RateCardFeed$Data$$Parcelable.RateCardFeedDataParcelableCreator();
	
	public static final class RateCardFeedDataParcelableCreator
			implements Parcelable.Creator<com.valvaro.newfeed.data.RateCardFeed$Data$$Parcelable>
	{
		
		@Override
		public RateCardFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
			return new RateCardFeed$Data$$Parcelable(parcel);
		}
		
		@Override
		public RateCardFeed$Data$$Parcelable[] newArray(int size) {
			return new RateCardFeed$Data$$Parcelable[size];
		}
		
	}
	
}
