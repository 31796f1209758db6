/*
 * Carries a fresh-menu item, an optional data record of eight strings plus a title, through an
 * Android Parcel. writeToParcel writes -1 for a null item, or 1 followed by the item. The item
 * itself is written as a data flag, the data's strings when present, and then the title. The
 * Parcel constructor, used by CREATOR, reads the same sequence back into new objects, so each
 * helper pair must list fields in identical order.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem> {

    /**
     * The item being carried; may be null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem foodRestaurantListingDataFreshmenuTypeItem;

    /**
     * Reads the outer flag written by writeToParcel, then the item only when that flag is not -1.
     */
    public FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readFreshmenuTypeItem(parcel);
        }
        foodRestaurantListingDataFreshmenuTypeItem = wrapped;
    }

    public FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem freshmenuTypeItem) {
        foodRestaurantListingDataFreshmenuTypeItem = freshmenuTypeItem;
    }

    private FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem readFreshmenuTypeItem(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem foodRestaurantListingDataFreshmenuTypeItem;
        foodRestaurantListingDataFreshmenuTypeItem = new FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem();
        // The data flag comes before the title; a -1 leaves data null and moves straight on to the
        // title.
        foodRestaurantListingDataFreshmenuTypeItem.data = parcel.readInt() == -1 ? null : readFreshmenuTypeItemData(parcel);
        foodRestaurantListingDataFreshmenuTypeItem.title = parcel.readString();
        return foodRestaurantListingDataFreshmenuTypeItem;
    }

    /**
     * Reads id, name, image URL, rating, cuisine, delivery time, location and price in the order
     * writeFreshmenuTypeItemData writes them; rating and price travel as strings, not numbers.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData readFreshmenuTypeItemData(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData foodRestaurantListingDataFreshmenuTypeItemData;
        foodRestaurantListingDataFreshmenuTypeItemData = new FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData();
        foodRestaurantListingDataFreshmenuTypeItemData.id = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.name = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.imageUrl = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.rating = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.cuisine = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.deliveryTime = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.location = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.price = parcel.readString();
        return foodRestaurantListingDataFreshmenuTypeItemData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingDataFreshmenuTypeItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFreshmenuTypeItem(foodRestaurantListingDataFreshmenuTypeItem, parcel, flags);
        }
    }

    /**
     * The title is written last even when data is null, so the reader always finds it after the
     * data section.
     */
    private void writeFreshmenuTypeItem(FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem freshmenuTypeItem, Parcel parcel, int flags) {
        if (freshmenuTypeItem.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFreshmenuTypeItemData(freshmenuTypeItem.data, parcel, flags);
        }
        // Swapping this with the data section would make the reader take the title's bytes as the
        // data flag.
        parcel.writeString(freshmenuTypeItem.title);
    }

    /**
     * Eight plain strings with no flags; writeString records a null string itself, so a null field
     * comes back null.
     */
    private void writeFreshmenuTypeItemData(FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData freshmenuTypeItemData, Parcel parcel, int flags) {
        parcel.writeString(freshmenuTypeItemData.id);
        parcel.writeString(freshmenuTypeItemData.name);
        parcel.writeString(freshmenuTypeItemData.imageUrl);
        parcel.writeString(freshmenuTypeItemData.rating);
        parcel.writeString(freshmenuTypeItemData.cuisine);
        parcel.writeString(freshmenuTypeItemData.deliveryTime);
        parcel.writeString(freshmenuTypeItemData.location);
        parcel.writeString(freshmenuTypeItemData.price);
    }

    /**
     * 0 tells Android the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem getParcel() {
        return foodRestaurantListingDataFreshmenuTypeItem;
    }

    /**
     * Android reads this public static field by reflection to rebuild the wrapper.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable> {
        @Override
        public FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable[size];
        }
    }
}
