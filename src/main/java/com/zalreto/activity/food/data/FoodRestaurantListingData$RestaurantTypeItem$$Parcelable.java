/*
 * Carries a restaurant type item through an Android Parcel: a title plus an optional data record.
 * That record holds id, name, a list of servicable vendors, image URL, a double rating, an open
 * flag, cuisine, price range, slug, location, distance and delivery time. writeToParcel walks
 * item, data and vendors top-down, writing -1 for each null object, 1 before each present one, and
 * a size before the list. The Parcel constructor, via CREATOR, walks the same path back. Each read
 * helper mirrors a write helper, and types must match too, so a value written with writeDouble has
 * to be read with readDouble.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FoodRestaurantListingData$RestaurantTypeItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem> {

    /**
     * The item being carried, or null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem foodRestaurantListingDataRestaurantTypeItem;

    /**
     * -1 gives null; otherwise the item's data flag is the next value.
     */
    public FoodRestaurantListingData$RestaurantTypeItem$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readRestaurantTypeItem(parcel);
        }
        foodRestaurantListingDataRestaurantTypeItem = wrapped;
    }

    /**
     * Wraps an existing item for writing; getParcel returns the same reference.
     */
    public FoodRestaurantListingData$RestaurantTypeItem$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem foodRestaurantListingDataRestaurantTypeItem) {
        this.foodRestaurantListingDataRestaurantTypeItem = foodRestaurantListingDataRestaurantTypeItem;
    }

    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem readRestaurantTypeItem(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem foodRestaurantListingDataRestaurantTypeItem;
        foodRestaurantListingDataRestaurantTypeItem = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem();
        // The data flag is read before the title because writeRestaurantTypeItem writes the title
        // last.
        foodRestaurantListingDataRestaurantTypeItem.data = parcel.readInt() == -1 ? null : readRestaurantTypeItemData(parcel);
        foodRestaurantListingDataRestaurantTypeItem.title = parcel.readString();
        return foodRestaurantListingDataRestaurantTypeItem;
    }

    /**
     * Reads id and name, then the vendor list, then the remaining scalars, in the order
     * writeRestaurantTypeItemData writes them.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData readRestaurantTypeItemData(Parcel parcel) {
        int i;
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData foodRestaurantListingDataRestaurantTypeItemData;
        foodRestaurantListingDataRestaurantTypeItemData = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData();
        foodRestaurantListingDataRestaurantTypeItemData.id = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.name = parcel.readString();
        int size = parcel.readInt();
        // Any negative size restores a null list; 0 restores an empty list.
        if (size < 0) {
            foodRestaurantListingDataRestaurantTypeItemData.servicableVendors = null;
        } else {
            ArrayList<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor> servicableVendors = new ArrayList<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor>();
            for (i = 0; i < size; i++) {
                // Each vendor has its own flag: vendors [V, null] travel as 2, then 1 and V's
                // eight fields, then -1, and come back in that order.
                servicableVendors.add(parcel.readInt() == -1 ? null : readServicableVendor(parcel));
            }
            foodRestaurantListingDataRestaurantTypeItemData.servicableVendors = servicableVendors;
        }
        foodRestaurantListingDataRestaurantTypeItemData.imageUrl = parcel.readString();
        // rating is read as a double to match writeDouble; a double takes eight bytes and an int
        // four, so any other read would misalign everything after it.
        foodRestaurantListingDataRestaurantTypeItemData.rating = parcel.readDouble();
        // isOpen travels as an int: 1 reads back true, and 0, or any value other than 1, reads
        // back false.
        foodRestaurantListingDataRestaurantTypeItemData.isOpen = parcel.readInt() == 1;
        foodRestaurantListingDataRestaurantTypeItemData.cuisine = parcel.readString();
        // priceRange and distance are ints, read with readInt at the positions where writeInt put
        // them.
        foodRestaurantListingDataRestaurantTypeItemData.priceRange = parcel.readInt();
        foodRestaurantListingDataRestaurantTypeItemData.slug = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.location = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.distance = parcel.readInt();
        foodRestaurantListingDataRestaurantTypeItemData.deliveryTime = parcel.readString();
        return foodRestaurantListingDataRestaurantTypeItemData;
    }

    /**
     * Reads eight vendor fields, all strings except rank, which is an int; the order matches
     * writeServicableVendor.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor readServicableVendor(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendor;
        servicableVendor = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor();
        servicableVendor.id = parcel.readString();
        servicableVendor.name = parcel.readString();
        servicableVendor.logo = parcel.readString();
        servicableVendor.rank = parcel.readInt();
        servicableVendor.status = parcel.readString();
        servicableVendor.phone = parcel.readString();
        servicableVendor.website = parcel.readString();
        servicableVendor.email = parcel.readString();
        return servicableVendor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingDataRestaurantTypeItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRestaurantTypeItem(foodRestaurantListingDataRestaurantTypeItem, parcel, flags);
        }
    }

    /**
     * The title is written after the data section whether or not data is null.
     */
    private void writeRestaurantTypeItem(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem restaurantTypeItem, Parcel parcel, int flags) {
        if (restaurantTypeItem.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRestaurantTypeItemData(restaurantTypeItem.data, parcel, flags);
        }
        parcel.writeString(restaurantTypeItem.title);
    }

    private void writeRestaurantTypeItemData(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData restaurantTypeItemData, Parcel parcel, int flags) {
        parcel.writeString(restaurantTypeItemData.id);
        parcel.writeString(restaurantTypeItemData.name);
        // -1 marks a null list; otherwise the size leads so the reader knows how many flagged
        // entries follow.
        if (restaurantTypeItemData.servicableVendors == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurantTypeItemData.servicableVendors.size());
            for (FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendors : restaurantTypeItemData.servicableVendors) {
                if (servicableVendors == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeServicableVendor(servicableVendors, parcel, flags);
                }
            }
        }
        parcel.writeString(restaurantTypeItemData.imageUrl);
        parcel.writeDouble(restaurantTypeItemData.rating);
        // The boolean is stored as 1 or 0 because the reader compares with 1.
        parcel.writeInt(restaurantTypeItemData.isOpen ? 1 : 0);
        parcel.writeString(restaurantTypeItemData.cuisine);
        parcel.writeInt(restaurantTypeItemData.priceRange);
        parcel.writeString(restaurantTypeItemData.slug);
        parcel.writeString(restaurantTypeItemData.location);
        parcel.writeInt(restaurantTypeItemData.distance);
        parcel.writeString(restaurantTypeItemData.deliveryTime);
    }

    /**
     * Writes the vendor's fields in the order readServicableVendor reads them; rank is the only
     * int among the strings.
     */
    private void writeServicableVendor(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendor, Parcel parcel, int flags) {
        parcel.writeString(servicableVendor.id);
        parcel.writeString(servicableVendor.name);
        parcel.writeString(servicableVendor.logo);
        parcel.writeInt(servicableVendor.rank);
        parcel.writeString(servicableVendor.status);
        parcel.writeString(servicableVendor.phone);
        parcel.writeString(servicableVendor.website);
        parcel.writeString(servicableVendor.email);
    }

    /**
     * 0 reports no file descriptors in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem getParcel() {
        return foodRestaurantListingDataRestaurantTypeItem;
    }

    /**
     * Android reads this public static field by reflection to unparcel the wrapper.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$RestaurantTypeItem$$Parcelable> {
        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$RestaurantTypeItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$RestaurantTypeItem$$Parcelable[size];
        }
    }
}
