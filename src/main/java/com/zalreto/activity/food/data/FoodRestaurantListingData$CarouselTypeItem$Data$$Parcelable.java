/*
 * Carries just the data block of a carousel item, an array of explore entries with optional
 * addresses, through an Android Parcel. After its own presence flag, the body it writes has the
 * same layout as the block the carousel item wrapper writes after that item's data flag. Reading
 * and writing walk the same tree in the same order. That order is the array length or -1, then per
 * entry a -1, or a 1 followed by the entry's fields, with a nested flag for each address. CREATOR
 * builds instances from a Parcel, and the other constructor wraps an existing object for writing.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreItem;
import com.zalreto.newfeed.data.FeedModels;

public class FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.CarouselTypeItem.CarouselData> {

    /**
     * The carousel data block being carried, or null.
     */
    private FoodRestaurantListingData.CarouselTypeItem.CarouselData carouselData;

    /**
     * A leading -1 gives null; otherwise the array follows at once, with no outer item or title
     * before it.
     */
    public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.CarouselTypeItem.CarouselData wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readCarouselData(parcel);
        }
        carouselData = wrapped;
    }

    public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(FoodRestaurantListingData.CarouselTypeItem.CarouselData carouselData) {
        this.carouselData = carouselData;
    }

    private FoodRestaurantListingData.CarouselTypeItem.CarouselData readCarouselData(Parcel parcel) {
        FoodRestaurantListingData.CarouselTypeItem.CarouselData carouselData;
        carouselData = new FoodRestaurantListingData.CarouselTypeItem.CarouselData();
        // -1 or any other negative count restores a null array, and 0 an empty one.
        int size = parcel.readInt();
        if (size < 0) {
            carouselData.items = null;
        } else {
            ExploreItem[] exploreItems = new ExploreItem[size];
            for (int i = 0; i < size; i++) {
                // Each slot reads its own flag first, so an entry list [null, A] comes back with
                // null at index 0 and A at index 1.
                exploreItems[i] = parcel.readInt() == -1 ? null : readExploreItem(parcel);
            }
            carouselData.items = exploreItems;
        }
        return carouselData;
    }

    private ExploreItem readExploreItem(Parcel parcel) {
        ExploreItem exploreItem;
        exploreItem = new ExploreItem();
        exploreItem.title = parcel.readString();
        // The address is read only when its flag is not -1; otherwise the field stays null and the
        // next value read is the subtitle.
        exploreItem.address = parcel.readInt() == -1 ? null : readAddress(parcel);
        exploreItem.subtitle = parcel.readString();
        exploreItem.imageUrl = parcel.readString();
        return exploreItem;
    }

    /**
     * Strings need no flags here, because readString gives back null for a null written with
     * writeString.
     */
    private FeedModels.Address readAddress(Parcel parcel) {
        FeedModels.Address address;
        address = new FeedModels.Address();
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
        if (carouselData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCarouselData(carouselData, parcel, flags);
        }
    }

    private void writeCarouselData(FoodRestaurantListingData.CarouselTypeItem.CarouselData carouselData, Parcel parcel, int flags) {
        if (carouselData.items == null) {
            parcel.writeInt(-1);
        } else {
            // Writing the length before the entries lets the reader allocate the array at its
            // final size.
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
        // The flag sits between title and subtitle, so moving it would shift every later read in
        // readExploreItem.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.CarouselTypeItem.CarouselData getParcel() {
        return carouselData;
    }

    /**
     * Android finds this public static field by reflection when unparceling.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable> {
        @Override
        public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable[size];
        }
    }
}
