/*
 * Carries only the data record of a fresh-menu item, eight strings, through an Android Parcel.
 * After its own -1-or-1 presence flag, writeToParcel writes the same eight strings, in the same
 * order, as the fresh-menu item wrapper writes inside its data section. The Parcel constructor,
 * via CREATOR, reads them back. Because no names are stored, read and write must list the fields
 * identically.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData> {

    /**
     * The data record being carried, or null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData foodRestaurantListingDataFreshmenuTypeItemData;

    /**
     * -1 gives null; any other leading int means the eight strings follow.
     */
    public FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readFreshmenuTypeItemData(parcel);
        }
        foodRestaurantListingDataFreshmenuTypeItemData = wrapped;
    }

    /**
     * Wraps an existing record for writing; the field holds the same reference that was passed in.
     */
    public FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData freshmenuTypeItemData) {
        foodRestaurantListingDataFreshmenuTypeItemData = freshmenuTypeItemData;
    }

    /**
     * The field order id, name, image URL, rating, cuisine, delivery time, location, price must
     * match writeFreshmenuTypeItemData exactly; inserting a field in only one of them would shift
     * every later string.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData readFreshmenuTypeItemData(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData foodRestaurantListingDataFreshmenuTypeItemData;
        foodRestaurantListingDataFreshmenuTypeItemData = new FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData();
        foodRestaurantListingDataFreshmenuTypeItemData.id = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.name = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.imageUrl = parcel.readString();
        // Rating travels as a string here, unlike the double used for the restaurant type item's
        // rating.
        foodRestaurantListingDataFreshmenuTypeItemData.rating = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.cuisine = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.deliveryTime = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.location = parcel.readString();
        foodRestaurantListingDataFreshmenuTypeItemData.price = parcel.readString();
        return foodRestaurantListingDataFreshmenuTypeItemData;
    }

    /**
     * The -1 or 1 flag lets a null record travel; the body follows only after 1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingDataFreshmenuTypeItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFreshmenuTypeItemData(foodRestaurantListingDataFreshmenuTypeItemData, parcel, flags);
        }
    }

    /**
     * No per-field flags: writeString records null itself, so null strings round-trip as null.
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
     * 0 declares no file descriptors in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData getParcel() {
        return foodRestaurantListingDataFreshmenuTypeItemData;
    }

    /**
     * Android fetches this public static field by reflection when unparceling.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable> {
        @Override
        public FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable[size];
        }
    }
}
