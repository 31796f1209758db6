/*
 * Carries one restaurant listing item, holding just a title, through an Android Parcel. After a
 * -1-or-1 presence flag the title string follows, the same pair the listing-data wrapper writes
 * for each element of its item list. The Parcel constructor, via CREATOR, reads it back into a new
 * item.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodRestaurantListingData$RestaurantListingItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem> {

    /**
     * The item being carried, or null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem foodRestaurantListingDataRestaurantListingItem;

    /**
     * -1 gives null; any other leading int means the title follows.
     */
    public FoodRestaurantListingData$RestaurantListingItem$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readRestaurantListingItem(parcel);
        }
        foodRestaurantListingDataRestaurantListingItem = wrapped;
    }

    public FoodRestaurantListingData$RestaurantListingItem$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem foodRestaurantListingDataRestaurantListingItem) {
        this.foodRestaurantListingDataRestaurantListingItem = foodRestaurantListingDataRestaurantListingItem;
    }

    /**
     * Reads only the title, matching writeRestaurantListingItem.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem readRestaurantListingItem(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem foodRestaurantListingDataRestaurantListingItem;
        foodRestaurantListingDataRestaurantListingItem = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem();
        foodRestaurantListingDataRestaurantListingItem.title = parcel.readString();
        return foodRestaurantListingDataRestaurantListingItem;
    }

    /**
     * Writing 1 before the body, rather than nothing, is what lets the constructor tell a present
     * item from a null one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingDataRestaurantListingItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRestaurantListingItem(foodRestaurantListingDataRestaurantListingItem, parcel, flags);
        }
    }

    /**
     * A null title needs no extra flag, since writeString and readString handle null themselves.
     */
    private void writeRestaurantListingItem(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem restaurantListingItem, Parcel parcel, int flags) {
        parcel.writeString(restaurantListingItem.title);
    }

    /**
     * 0 reports no file descriptors in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem getParcel() {
        return foodRestaurantListingDataRestaurantListingItem;
    }

    /**
     * Android reads this public static field by reflection when unparceling.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$RestaurantListingItem$$Parcelable> {
        @Override
        public FoodRestaurantListingData$RestaurantListingItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$RestaurantListingItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$RestaurantListingItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$RestaurantListingItem$$Parcelable[size];
        }
    }
}
