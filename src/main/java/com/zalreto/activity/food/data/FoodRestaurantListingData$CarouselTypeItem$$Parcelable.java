/*
 * Moves a carousel item through an Android Parcel: an optional data block holding an array of
 * explore entries, each with an optional address, plus a title. writeToParcel walks this tree from
 * the top down, writing -1 for each null object and 1 before each present one. The Parcel
 * constructor, via CREATOR, walks it back in the same order. Arrays are written as their length
 * followed by one flagged entry per slot. Each read helper mirrors one write helper, so a field
 * added or moved in one must be added or moved in the other at the same point.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreItem;
import com.zalreto.newfeed.data.FeedModels;

public class FoodRestaurantListingData$CarouselTypeItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.CarouselTypeItem> {

    /**
     * The carousel item being carried; null is written as a lone -1.
     */
    private FoodRestaurantListingData.CarouselTypeItem carouselTypeItem;

    public FoodRestaurantListingData$CarouselTypeItem$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.CarouselTypeItem wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readCarouselTypeItem(parcel);
        }
        carouselTypeItem = wrapped;
    }

    public FoodRestaurantListingData$CarouselTypeItem$$Parcelable(FoodRestaurantListingData.CarouselTypeItem carouselTypeItem) {
        this.carouselTypeItem = carouselTypeItem;
    }

    /**
     * Reads the data flag and block before the title, the same order writeCarouselTypeItem uses.
     */
    private FoodRestaurantListingData.CarouselTypeItem readCarouselTypeItem(Parcel parcel) {
        FoodRestaurantListingData.CarouselTypeItem carouselTypeItem;
        carouselTypeItem = new FoodRestaurantListingData.CarouselTypeItem();
        carouselTypeItem.data = parcel.readInt() == -1 ? null : readCarouselData(parcel);
        carouselTypeItem.title = parcel.readString();
        return carouselTypeItem;
    }

    private FoodRestaurantListingData.CarouselTypeItem.CarouselData readCarouselData(Parcel parcel) {
        FoodRestaurantListingData.CarouselTypeItem.CarouselData carouselData;
        carouselData = new FoodRestaurantListingData.CarouselTypeItem.CarouselData();
        // A negative length restores a null array, and 0 yields an empty array, so the two are not
        // merged.
        int size = parcel.readInt();
        if (size < 0) {
            carouselData.items = null;
        } else {
            ExploreItem[] exploreItems = new ExploreItem[size];
            for (int i = 0; i < size; i++) {
                // Slots are filled by index, so nulls keep their place: entries [A, null, B]
                // travel as 3, 1 and A, -1, 1 and B.
                exploreItems[i] = parcel.readInt() == -1 ? null : readExploreItem(parcel);
            }
            carouselData.items = exploreItems;
        }
        return carouselData;
    }

    /**
     * Field order is title, address flag and address, subtitle, image URL, matching
     * writeExploreItem.
     */
    private ExploreItem readExploreItem(Parcel parcel) {
        ExploreItem exploreItem;
        exploreItem = new ExploreItem();
        exploreItem.title = parcel.readString();
        exploreItem.address = parcel.readInt() == -1 ? null : readAddress(parcel);
        exploreItem.subtitle = parcel.readString();
        exploreItem.imageUrl = parcel.readString();
        return exploreItem;
    }

    private FeedModels.Address readAddress(Parcel parcel) {
        FeedModels.Address address;
        address = new FeedModels.Address();
        // The six strings have no flags of their own, since readString returns null for a null
        // written by writeString.
        address.street = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.country = parcel.readString();
        address.zipCode = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (carouselTypeItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCarouselTypeItem(carouselTypeItem, parcel, flags);
        }
    }

    private void writeCarouselTypeItem(FoodRestaurantListingData.CarouselTypeItem carouselTypeItem, Parcel parcel, int flags) {
        // A null data block becomes a single -1; otherwise 1 precedes the block so the reader
        // knows to descend.
        if (carouselTypeItem.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCarouselData(carouselTypeItem.data, parcel, flags);
        }
        parcel.writeString(carouselTypeItem.title);
    }

    private void writeCarouselData(FoodRestaurantListingData.CarouselTypeItem.CarouselData carouselData, Parcel parcel, int flags) {
        if (carouselData.items == null) {
            parcel.writeInt(-1);
        } else {
            // The length goes first so readCarouselData can size the array before reading any
            // entry.
            parcel.writeInt(carouselData.items.length);
            for (ExploreItem exploreItem : carouselData.items) {
                if (exploreItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeExploreItem(exploreItem, parcel, flags);
                }
            }
        }
    }

    private void writeExploreItem(ExploreItem exploreItem, Parcel parcel, int flags) {
        parcel.writeString(exploreItem.title);
        // The address is the only nested object in an explore entry, so only it needs a presence
        // flag.
        if (exploreItem.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAddress(exploreItem.address, parcel, flags);
        }
        parcel.writeString(exploreItem.subtitle);
        parcel.writeString(exploreItem.imageUrl);
    }

    private void writeAddress(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.country);
        parcel.writeString(address.zipCode);
        parcel.writeString(address.landmark);
    }

    /**
     * 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.CarouselTypeItem getParcel() {
        return carouselTypeItem;
    }

    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$CarouselTypeItem$$Parcelable> {
        @Override
        public FoodRestaurantListingData$CarouselTypeItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$CarouselTypeItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$CarouselTypeItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$CarouselTypeItem$$Parcelable[size];
        }
    }
}
