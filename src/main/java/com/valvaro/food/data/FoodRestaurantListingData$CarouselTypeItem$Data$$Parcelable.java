/*
 * Sends a CarouselTypeItem.Data through an Android Parcel on its own, without the enclosing item
 * or its type string. It writes a presence marker, then the length of the ExploreOffer array, then
 * each offer with its own marker, and nests an optional Feed.ImageUrl inside each offer. The read
 * helpers consume the stream in the same order the write helpers produce it, so the field sequence
 * must stay identical on both sides.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreOffer;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.CarouselTypeItem.Data> {

	private FoodRestaurantListingData.CarouselTypeItem.Data data;
	public static final FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable.CarouselTypeItemDataCreator CREATOR = new FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable.CarouselTypeItemDataCreator();

	public static final class CarouselTypeItemDataCreator implements Creator<FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable> {

		@Override
		public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(parcel);
		}

		@Override
		public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable[] newArray(int size) {
			return new FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable[size];
		}

	}
	public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(Parcel parcel) {
		// A marker of -1 yields a null Data; any other value means readData consumes an array
		// length and the offers that follow.
		this.data = parcel.readInt() == -1 ? null : readData(parcel);
	}

	public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(FoodRestaurantListingData.CarouselTypeItem.Data data) {
		this.data = data;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (data == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeData(data, parcel, flags);
		}
	}

	private FoodRestaurantListingData.CarouselTypeItem.Data readData(Parcel parcel) {
		FoodRestaurantListingData.CarouselTypeItem.Data data = new FoodRestaurantListingData.CarouselTypeItem.Data();
		int count = parcel.readInt();
		ExploreOffer[] offers;
		// A negative count marks a null array, which is distinct from an empty array whose count
		// is 0.
		if (count < 0) {
			offers = null;
		} else {
			offers = new ExploreOffer[count];
			for (int i = 0; i < count; i++) {
				ExploreOffer offer;
				// Each slot has its own marker, so a null offer stays null. For example, a length
				// of 2 followed by -1 and then 1 with an offer body gives [null, offer].
				offer = parcel.readInt() == -1 ? null : readExploreOffer(parcel);
				offers[i] = offer;
			}
		}
		data.exploreOffers = offers;
		return data;
	}

	private ExploreOffer readExploreOffer(Parcel parcel) {
		ExploreOffer offer = new ExploreOffer();
		offer.deeplink = parcel.readString();
		// The image URL marker comes between deeplink and bannerName, so reading it earlier or
		// later would shift the banner strings.
		offer.imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
		offer.bannerName = parcel.readString();
		offer.bannerCategory = parcel.readString();
		return offer;
	}

	/**
	 * Reads six strings in the order writeImageUrl wrote them, which is not sorted by density.
	 */
	private Feed.ImageUrl readImageUrl(Parcel parcel) {
		Feed.ImageUrl imageUrl = new Feed.ImageUrl();
		imageUrl.xxxhdpi = parcel.readString();
		imageUrl.ldpi = parcel.readString();
		imageUrl.mdpi = parcel.readString();
		imageUrl.xxhdpi = parcel.readString();
		imageUrl.hdpi = parcel.readString();
		imageUrl.xhdpi = parcel.readString();
		return imageUrl;
	}

	private void writeData(FoodRestaurantListingData.CarouselTypeItem.Data data, Parcel parcel, int flags) {
		if (data.exploreOffers == null) {
			parcel.writeInt(-1);
		} else {
			// The array length is written where readData expects its count, and -1 stands for a
			// null array.
			parcel.writeInt(data.exploreOffers.length);
			for (ExploreOffer exploreOffer : data.exploreOffers) {
				if (exploreOffer == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeExploreOffer(exploreOffer, parcel, flags);
				}
			}
		}
	}

	private void writeExploreOffer(ExploreOffer offer, Parcel parcel, int flags) {
		parcel.writeString(offer.deeplink);
		// A null imageUrl is written as a lone -1 with no density strings after it.
		if (offer.imageUrl == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeImageUrl(offer.imageUrl, parcel, flags);
		}
		parcel.writeString(offer.bannerName);
		parcel.writeString(offer.bannerCategory);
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
		return 0;
	}

	@Override
	public FoodRestaurantListingData.CarouselTypeItem.Data getParcel() {
		// Returns null when the wrapper held null or was read from a -1 marker.
		return data;
	}

}
