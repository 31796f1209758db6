/*
 * Carries a loader item, whose only field is a message string, through an Android Parcel:
 * writeToParcel writes -1 for null, or 1 and the message, and the Parcel constructor, via CREATOR,
 * reads the same two values back.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodRestaurantListingData$LoaderTypeItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem> {

    /**
     * The loader item being carried, or null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem foodRestaurantListingDataLoaderTypeItem;

    /**
     * A -1 gives null; any other leading int means the message string follows.
     */
    public FoodRestaurantListingData$LoaderTypeItem$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readLoaderTypeItem(parcel);
        }
        foodRestaurantListingDataLoaderTypeItem = wrapped;
    }

    /**
     * Wraps an existing item for writing; getParcel returns this same reference.
     */
    public FoodRestaurantListingData$LoaderTypeItem$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem foodRestaurantListingDataLoaderTypeItem) {
        this.foodRestaurantListingDataLoaderTypeItem = foodRestaurantListingDataLoaderTypeItem;
    }

    /**
     * Reads just the message, the single value writeLoaderTypeItem writes.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem readLoaderTypeItem(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem foodRestaurantListingDataLoaderTypeItem;
        foodRestaurantListingDataLoaderTypeItem = new FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem();
        foodRestaurantListingDataLoaderTypeItem.message = parcel.readString();
        return foodRestaurantListingDataLoaderTypeItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingDataLoaderTypeItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLoaderTypeItem(foodRestaurantListingDataLoaderTypeItem, parcel, flags);
        }
    }

    /**
     * A null message needs no flag, since writeString records null and readString returns it.
     */
    private void writeLoaderTypeItem(FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem loaderTypeItem, Parcel parcel, int flags) {
        parcel.writeString(loaderTypeItem.message);
    }

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.FoodRestaurantListingDataLoaderTypeItem getParcel() {
        return foodRestaurantListingDataLoaderTypeItem;
    }

    /**
     * Android reads this public static field by reflection to rebuild wrappers from a Parcel.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$LoaderTypeItem$$Parcelable> {
        @Override
        public FoodRestaurantListingData$LoaderTypeItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$LoaderTypeItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$LoaderTypeItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$LoaderTypeItem$$Parcelable[size];
        }
    }
}
