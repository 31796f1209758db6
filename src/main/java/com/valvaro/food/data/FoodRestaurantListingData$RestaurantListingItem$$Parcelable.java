/*
 * Carries a FoodRestaurantListingData.RestaurantListingItem across an Android Parcel as a 1/-1
 * presence flag followed by its type string. The Parcel constructor reads the flag and, for a
 * present item, builds a new instance and fills type; writeToParcel does the reverse.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$RestaurantListingItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.RestaurantListingItem> {

    /**
     * The wrapped item or null, as returned by getParcel.
     */
    private FoodRestaurantListingData.RestaurantListingItem restaurantListingItem;

    public FoodRestaurantListingData$RestaurantListingItem$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        restaurantListingItem = parcel.readInt() == -1 ? null : readRestaurantListingItem(parcel);
    }

    /**
     * Keeps the reference without serialising it; the write happens in writeToParcel.
     */
    public FoodRestaurantListingData$RestaurantListingItem$$Parcelable(FoodRestaurantListingData.RestaurantListingItem restaurantListingItem) {
        this.restaurantListingItem = restaurantListingItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (restaurantListingItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRestaurantListingItem(restaurantListingItem, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // Zero since no file descriptors are written.
        return 0;
    }

    @Override
    public FoodRestaurantListingData.RestaurantListingItem getParcel() {
        return restaurantListingItem;
    }

    /**
     * Looked up by name by Android when rebuilding this wrapper from a Parcel.
     */
    public static final Creator<FoodRestaurantListingData$RestaurantListingItem$$Parcelable> CREATOR = new Creator<FoodRestaurantListingData$RestaurantListingItem$$Parcelable>() {
        public FoodRestaurantListingData$RestaurantListingItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$RestaurantListingItem$$Parcelable(parcel);
        }

        public FoodRestaurantListingData$RestaurantListingItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$RestaurantListingItem$$Parcelable[size];
        }
    };

    /**
     * Only type is read back, because writeRestaurantListingItem writes nothing else; the freshly
     * constructed item keeps its default values for anything more.
     */
    private FoodRestaurantListingData.RestaurantListingItem readRestaurantListingItem(Parcel parcel) {
        FoodRestaurantListingData.RestaurantListingItem item = new FoodRestaurantListingData.RestaurantListingItem(
        );
        item.type = parcel.readString();
        return item;
    }

    private void writeRestaurantListingItem(FoodRestaurantListingData.RestaurantListingItem restaurantListingItem, Parcel parcel, int flags) {
        parcel.writeString(restaurantListingItem.type);
    }
}
