/*
 * Carries a CarouselTypeItem through an Android Parcel by flattening a three-level tree. The item
 * holds an optional Data and a type string; Data holds an optional array of ExploreOffer; and each
 * offer holds strings plus an optional Feed.ImageUrl. Every optional object is preceded by an int
 * marker, -1 for null and 1 for present, and the array is preceded by its length or by -1. Each
 * read helper mirrors a write helper in field order, from readItem/writeItem at the top down to
 * the image URL level.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreOffer;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$CarouselTypeItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.CarouselTypeItem> {

	private FoodRestaurantListingData.CarouselTypeItem carouselTypeItem;
	public static final FoodRestaurantListingData$CarouselTypeItem$$Parcelable.CarouselTypeItemCreator CREATOR = new FoodRestaurantListingData$CarouselTypeItem$$Parcelable.CarouselTypeItemCreator();

	public static final class CarouselTypeItemCreator implements Creator<FoodRestaurantListingData$CarouselTypeItem$$Parcelable> {

		@Override
		public FoodRestaurantListingData$CarouselTypeItem$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodRestaurantListingData$CarouselTypeItem$$Parcelable(parcel);
		}

		@Override
		public FoodRestaurantListingData$CarouselTypeItem$$Parcelable[] newArray(int size) {
			return new FoodRestaurantListingData$CarouselTypeItem$$Parcelable[size];
		}

	}
	public FoodRestaurantListingData$CarouselTypeItem$$Parcelable(Parcel parcel) {
		// A marker of -1 restores a null item; otherwise readItem walks the whole tree in write
		// order.
		this.carouselTypeItem = parcel.readInt() == -1 ? null : readItem(parcel);
	}

	public FoodRestaurantListingData$CarouselTypeItem$$Parcelable(FoodRestaurantListingData.CarouselTypeItem carouselTypeItem) {
		this.carouselTypeItem = carouselTypeItem;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (carouselTypeItem == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeItem(carouselTypeItem, parcel, flags);
		}
	}

	private FoodRestaurantListingData.CarouselTypeItem readItem(Parcel parcel) {
		FoodRestaurantListingData.CarouselTypeItem item = new FoodRestaurantListingData.CarouselTypeItem();
		// Data is read before type because writeItem writes the Data marker and body first.
		item.data = parcel.readInt() == -1 ? null : readData(parcel);
		item.type = parcel.readString();
		return item;
	}

	private FoodRestaurantListingData.CarouselTypeItem.Data readData(Parcel parcel) {
		FoodRestaurantListingData.CarouselTypeItem.Data data = new FoodRestaurantListingData.CarouselTypeItem.Data();
		int count = parcel.readInt();
		ExploreOffer[] offers;
		// A negative count restores a null array, while a count of 0 gives an empty array.
		if (count < 0) {
			offers = null;
		} else {
			// The array is sized from the written length. For example, a count of 3 followed by
			// markers 1, -1 and 1 gives three offers with a null middle slot.
			offers = new ExploreOffer[count];
			for (int i = 0; i < count; i++) {
				ExploreOffer offer;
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
		// The image URL marker sits between deeplink and bannerName in the stream, so it has to be
		// read at exactly this point.
		offer.imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
		offer.bannerName = parcel.readString();
		offer.bannerCategory = parcel.readString();
		return offer;
	}

	private Feed.ImageUrl readImageUrl(Parcel parcel) {
		Feed.ImageUrl imageUrl = new Feed.ImageUrl();
		// Density variants are read in the order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, which
		// matches writeImageUrl. Reordering only one side would swap URLs between densities.
		imageUrl.xxxhdpi = parcel.readString();
		imageUrl.ldpi = parcel.readString();
		imageUrl.mdpi = parcel.readString();
		imageUrl.xxhdpi = parcel.readString();
		imageUrl.hdpi = parcel.readString();
		imageUrl.xhdpi = parcel.readString();
		return imageUrl;
	}

	private void writeItem(FoodRestaurantListingData.CarouselTypeItem item, Parcel parcel, int flags) {
		if (item.data == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeData(item.data, parcel, flags);
		}
		parcel.writeString(item.type);
	}

	private void writeData(FoodRestaurantListingData.CarouselTypeItem.Data data, Parcel parcel, int flags) {
		if (data.exploreOffers == null) {
			parcel.writeInt(-1);
		} else {
			// The length goes first so that readData can allocate the array before reading each
			// marker and offer.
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
	public FoodRestaurantListingData.CarouselTypeItem getParcel() {
		// Returns the wrapped item, which is null when it was read from a -1 marker or was wrapped
		// as null.
		return carouselTypeItem;
	}

}
