/*
 * Wraps a single AdjustableKitchenTypeItem so it can be written to an Android Parcel and rebuilt
 * from one. writeToParcel writes a presence flag and, when the item is non-null, ten strings in
 * fixed order. The Parcel constructor, reached through CREATOR, reads the flag and then those ten
 * strings into a new item. The reader and the writer must list the fields in the same order.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.AdjustableKitchenTypeItem> {

    /**
     * Android finds this field by the name CREATOR when unmarshalling, so it must keep that name.
     */
    public static final AdjustableKitchenTypeItemCreator CREATOR = new AdjustableKitchenTypeItemCreator();

    /**
     * May be null; that case is written as a lone -1.
     */
    private FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem;

    public FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable(FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem) {
        this.adjustableKitchenTypeItem = adjustableKitchenTypeItem;
    }

    /**
     * Any flag other than -1 means the ten-string body follows.
     */
    public FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable(Parcel in) {
        // -1 marks a null value
        this.adjustableKitchenTypeItem = in.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null item writes only -1 and returns early, so no strings follow it.
        if (this.adjustableKitchenTypeItem == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(1);
        writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(this.adjustableKitchenTypeItem, dest, flags);
    }

    /**
     * Strings are read back in write order; a string written as null reads back as null.
     */
    private FoodRestaurantListingData.AdjustableKitchenTypeItem readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(Parcel parcel) {
        FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem = new FoodRestaurantListingData.AdjustableKitchenTypeItem();
        adjustableKitchenTypeItem.subTitle = parcel.readString();
        adjustableKitchenTypeItem.deeplink = parcel.readString();
        adjustableKitchenTypeItem.locality = parcel.readString();
        adjustableKitchenTypeItem.costString = parcel.readString();
        adjustableKitchenTypeItem.discount = parcel.readString();
        adjustableKitchenTypeItem.iconUrl = parcel.readString();
        adjustableKitchenTypeItem.foodOrderSource = parcel.readString();
        adjustableKitchenTypeItem.restaurantId = parcel.readString();
        adjustableKitchenTypeItem.title = parcel.readString();
        adjustableKitchenTypeItem.backgroundImageUrl = parcel.readString();
        return adjustableKitchenTypeItem;
    }

    /**
     * Each field's place in this sequence decides where it is read back. Example: swapping the
     * title and subTitle writes here alone would put each value in the other field on read.
     */
    private void writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem, Parcel dest, int flags) {
        dest.writeString(adjustableKitchenTypeItem.subTitle);
        dest.writeString(adjustableKitchenTypeItem.deeplink);
        dest.writeString(adjustableKitchenTypeItem.locality);
        dest.writeString(adjustableKitchenTypeItem.costString);
        dest.writeString(adjustableKitchenTypeItem.discount);
        dest.writeString(adjustableKitchenTypeItem.iconUrl);
        dest.writeString(adjustableKitchenTypeItem.foodOrderSource);
        dest.writeString(adjustableKitchenTypeItem.restaurantId);
        dest.writeString(adjustableKitchenTypeItem.title);
        dest.writeString(adjustableKitchenTypeItem.backgroundImageUrl);
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.AdjustableKitchenTypeItem getParcel() {
        // May return null when a null item was wrapped or read.
        return this.adjustableKitchenTypeItem;
    }

    /**
     * newArray only allocates an array of nulls of the requested length.
     */
    public static final class AdjustableKitchenTypeItemCreator implements Creator {
        @Override
        public FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable createFromParcel(Parcel in) {
            return new FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable(in);
        }

        @Override
        public FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$AdjustableKitchenTypeItem$$Parcelable[size];
        }
    }
}
