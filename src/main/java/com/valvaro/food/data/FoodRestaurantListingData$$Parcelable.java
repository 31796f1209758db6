/*
 * Copies a FoodRestaurantListingData into an Android Parcel and rebuilds it from one, through the
 * Parceler ParcelWrapper interface. writeToParcel and the Parcel constructor are mirror images:
 * each object is preceded by an int marker (-1 for null, 1 for present), and each list is preceded
 * by its size (-1 for a null list). The private write helpers and read helpers must handle the
 * same fields in the same order. Any change to one side needs the matching change on the other.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.food.data.FoodRestaurantListingData> {

    /**
     * Android looks up this static field by name to rebuild instances. Its createFromParcel only
     * delegates to the Parcel constructor.
     */
    public static final FoodRestaurantListingData$$Parcelable.Creator CREATOR =
            new FoodRestaurantListingData$$Parcelable.Creator();
    /**
     * The wrapped object, which may be null. getParcel hands it back unchanged.
     */
    private FoodRestaurantListingData foodRestaurantListingData$$0;

    /**
     * Reads the marker that writeToParcel wrote first. -1 gives a null wrapped object, and any
     * other value goes on to the field reads.
     */
    public FoodRestaurantListingData$$Parcelable(Parcel parcel) {
        this.foodRestaurantListingData$$0 = parcel.readInt() == -1 ? null : this.readcom_valvaro_food_data_FoodRestaurantListingData(parcel);
    }

    public FoodRestaurantListingData$$Parcelable(FoodRestaurantListingData foodRestaurantListingData) {
        this.foodRestaurantListingData$$0 = foodRestaurantListingData;
    }

    /**
     * The marker comes first so that the Parcel constructor can tell a null object from a present
     * one before reading any field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if(this.foodRestaurantListingData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_valvaro_food_data_FoodRestaurantListingData(this.foodRestaurantListingData$$0, parcel, flags);
        }
    }

    /**
     * Fields are read in the same order writecom_valvaro_food_data_FoodRestaurantListingData writes
     * them: list, flavorType, customerId, pageMetadata, page.
     */
    private FoodRestaurantListingData readcom_valvaro_food_data_FoodRestaurantListingData(Parcel parcel) {
        FoodRestaurantListingData foodRestaurantListingData = new FoodRestaurantListingData();
        // A negative count means the list was null, and 0 gives an empty list. For example, a list
        // holding one item and then a null is written as 2, 1, its type string, -1.
        int count = parcel.readInt();
        ArrayList list;
        if(count < 0) {
            list = null;
        } else {
            list = new ArrayList();

            for(int i = 0; i < count; ++i) {
                // Each element has its own marker. A present element is rebuilt as a plain
                // RestaurantListingItem whose type string is the only value read, because the
                // writer stores only that string per item.
                list.add(parcel.readInt() == -1 ? null : this.readcom_valvaro_food_data_FoodRestaurantListingData$RestaurantListingItem(parcel));
            }
        }

        foodRestaurantListingData.restaurantListingItems = list;
        foodRestaurantListingData.flavorType = parcel.readInt();
        foodRestaurantListingData.customerId = parcel.readString();
        // pageMetadata uses the same marker scheme as the wrapped object itself.
        foodRestaurantListingData.pageMetadata = parcel.readInt() == -1 ? null : this.readcom_valvaro_food_data_FoodRestaurantListingData$PageMetaData(parcel);
        foodRestaurantListingData.page = parcel.readInt();
        return foodRestaurantListingData;
    }

    private FoodRestaurantListingData.RestaurantListingItem readcom_valvaro_food_data_FoodRestaurantListingData$RestaurantListingItem(Parcel parcel) {
        FoodRestaurantListingData.RestaurantListingItem restaurantListingItem = new FoodRestaurantListingData.RestaurantListingItem();
        restaurantListingItem.type = parcel.readString();
        return restaurantListingItem;
    }

    private FoodRestaurantListingData.PageMetaData readcom_valvaro_food_data_FoodRestaurantListingData$PageMetaData(Parcel parcel) {
        FoodRestaurantListingData.PageMetaData pageMetaData = new FoodRestaurantListingData.PageMetaData();
        // The five ints come in the order number, size, flavour, totalPages, totalElements, not
        // the declaration order. This order must match the write helper for PageMetaData.
        pageMetaData.number = parcel.readInt();
        pageMetaData.size = parcel.readInt();
        pageMetaData.flavour = parcel.readInt();
        pageMetaData.totalPages = parcel.readInt();
        pageMetaData.totalElements = parcel.readInt();
        return pageMetaData;
    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData(FoodRestaurantListingData foodRestaurantListingData, Parcel parcel, int flags) {
        if(foodRestaurantListingData.restaurantListingItems == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so that the reader knows how many marker-plus-item entries
            // follow.
            parcel.writeInt(foodRestaurantListingData.restaurantListingItems.size());
            Iterator iterator = foodRestaurantListingData.restaurantListingItems.iterator();

            while(iterator.hasNext()) {
                FoodRestaurantListingData.RestaurantListingItem restaurantListingItem = (FoodRestaurantListingData.RestaurantListingItem)iterator.next();
                if(restaurantListingItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writecom_valvaro_food_data_FoodRestaurantListingData$RestaurantListingItem(restaurantListingItem, parcel, flags);
                }
            }
        }

        parcel.writeInt(foodRestaurantListingData.flavorType);
        parcel.writeString(foodRestaurantListingData.customerId);
        if(foodRestaurantListingData.pageMetadata == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_valvaro_food_data_FoodRestaurantListingData$PageMetaData(foodRestaurantListingData.pageMetadata, parcel, flags);
        }

        // page is written last, so it must stay the last read in the matching read helper.
        parcel.writeInt(foodRestaurantListingData.page);
    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData$RestaurantListingItem(FoodRestaurantListingData.RestaurantListingItem restaurantListingItem, Parcel parcel, int flags) {
        parcel.writeString(restaurantListingItem.type);
    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData$PageMetaData(FoodRestaurantListingData.PageMetaData pageMetaData, Parcel parcel, int flags) {
        parcel.writeInt(pageMetaData.number);
        parcel.writeInt(pageMetaData.size);
        parcel.writeInt(pageMetaData.flavour);
        parcel.writeInt(pageMetaData.totalPages);
        parcel.writeInt(pageMetaData.totalElements);
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public FoodRestaurantListingData getParcel() {
        return this.foodRestaurantListingData$$0;
    }

    /**
     * Supplies both single instances, read from a Parcel, and typed arrays to the Android
     * Parcelable machinery.
     */
    public static final class Creator implements android.os.Parcelable.Creator<FoodRestaurantListingData$$Parcelable> {

        public FoodRestaurantListingData$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$$Parcelable(parcel);
        }

        public FoodRestaurantListingData$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$$Parcelable[size];
        }
    }
}
