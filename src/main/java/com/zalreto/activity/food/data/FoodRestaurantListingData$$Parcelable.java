/*
 * Converts a FoodRestaurantListingData and its list of listing items to and from an Android
 * Parcel. writeToParcel writes a presence flag and then each field in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that order into a new object. Parcel
 * data carries no field names, so the read and write helpers must stay in exact step, or every
 * later value is misread.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FoodRestaurantListingData$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData> {

    /**
     * The wrapped object; null is allowed and travels as a single -1.
     */
    private FoodRestaurantListingData foodRestaurantListingData;

    /**
     * Expects the Parcel positioned where writeToParcel began; -1 yields null, and any other int
     * means the fields follow.
     */
    public FoodRestaurantListingData$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readFoodRestaurantListingData(parcel);
        }
        foodRestaurantListingData = wrapped;
    }

    public FoodRestaurantListingData$$Parcelable(FoodRestaurantListingData foodRestaurantListingData) {
        this.foodRestaurantListingData = foodRestaurantListingData;
    }

    private FoodRestaurantListingData readFoodRestaurantListingData(Parcel parcel) {
        ArrayList<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem> items;
        int i;
        FoodRestaurantListingData foodRestaurantListingData;
        foodRestaurantListingData = new FoodRestaurantListingData();
        int size = parcel.readInt();
        // Any negative count restores a null list, while 0 gives an empty one, so null and empty
        // stay distinct after the round trip.
        if (size < 0) {
            items = null;
        } else {
            items = new ArrayList<>();
            for (i = 0; i < size; i++) {
                // Each element carries its own flag: for [A, null] the Parcel holds 2, 1, A's
                // title, -1, and the loop rebuilds A and then null at index 1.
                items.add(parcel.readInt() == -1 ? null : readRestaurantListingItem(parcel));
            }
        }
        foodRestaurantListingData.items = items;
        // Offset, title and limit are read after the list because writeFoodRestaurantListingData
        // writes them there.
        foodRestaurantListingData.offset = parcel.readInt();
        foodRestaurantListingData.title = parcel.readString();
        foodRestaurantListingData.limit = parcel.readInt();
        return foodRestaurantListingData;
    }

    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem readRestaurantListingItem(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem foodRestaurantListingDataRestaurantListingItem;
        foodRestaurantListingDataRestaurantListingItem = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem();
        foodRestaurantListingDataRestaurantListingItem.title = parcel.readString();
        return foodRestaurantListingDataRestaurantListingItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFoodRestaurantListingData(foodRestaurantListingData, parcel, flags);
        }
    }

    /**
     * Writes -1 for a null list, else its size and one flag plus body per element, then the scalar
     * fields.
     */
    private void writeFoodRestaurantListingData(FoodRestaurantListingData foodRestaurantListingData, Parcel parcel, int flags) {
        if (foodRestaurantListingData.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(foodRestaurantListingData.items.size());
            for (FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem restaurantListingItem : foodRestaurantListingData.items) {
                if (restaurantListingItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRestaurantListingItem(restaurantListingItem, parcel, flags);
                }
            }
        }
        parcel.writeInt(foodRestaurantListingData.offset);
        parcel.writeString(foodRestaurantListingData.title);
        parcel.writeInt(foodRestaurantListingData.limit);
    }

    private void writeRestaurantListingItem(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem restaurantListingItem, Parcel parcel, int flags) {
        parcel.writeString(restaurantListingItem.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData getParcel() {
        return foodRestaurantListingData;
    }

    /**
     * Android reads this public static field by reflection to unparcel the wrapper.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$$Parcelable> {
        @Override
        public FoodRestaurantListingData$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$$Parcelable[size];
        }
    }
}
