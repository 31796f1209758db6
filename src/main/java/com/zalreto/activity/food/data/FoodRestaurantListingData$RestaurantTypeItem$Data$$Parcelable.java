/*
 * Carries a restaurant type item's data record on its own through an Android Parcel. The record
 * holds id, name, a list of servicable vendors, image URL, rating, open flag, cuisine, price
 * range, slug, location, distance and delivery time. After its -1-or-1 presence flag, the body has
 * the same layout as the data section written by the restaurant type item wrapper. The Parcel
 * constructor, via CREATOR, reads back what writeToParcel writes; the other constructor wraps an
 * existing record for writing.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData> {

    /**
     * The data record being carried, or null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData foodRestaurantListingDataRestaurantTypeItemData;

    /**
     * -1 gives null; otherwise id is the next value read.
     */
    public FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readRestaurantTypeItemData(parcel);
        }
        foodRestaurantListingDataRestaurantTypeItemData = wrapped;
    }

    /**
     * Wraps an existing record for writing; getParcel returns the same reference.
     */
    public FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData foodRestaurantListingDataRestaurantTypeItemData) {
        this.foodRestaurantListingDataRestaurantTypeItemData = foodRestaurantListingDataRestaurantTypeItemData;
    }

    /**
     * Values are read in the exact order and types writeRestaurantTypeItemData writes them:
     * strings with readString, rating with readDouble, and isOpen, priceRange and distance with
     * readInt.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData readRestaurantTypeItemData(Parcel parcel) {
        int i;
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData foodRestaurantListingDataRestaurantTypeItemData;
        foodRestaurantListingDataRestaurantTypeItemData = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData();
        foodRestaurantListingDataRestaurantTypeItemData.id = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.name = parcel.readString();
        int size = parcel.readInt();
        // A negative size restores a null list, and 0 an empty one, kept distinct from null.
        if (size < 0) {
            foodRestaurantListingDataRestaurantTypeItemData.servicableVendors = null;
        } else {
            ArrayList<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor> servicableVendors = new ArrayList<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor>();
            for (i = 0; i < size; i++) {
                // Each vendor entry begins with a flag, so a list [null, V] comes back as null at
                // index 0 and V at index 1.
                servicableVendors.add(parcel.readInt() == -1 ? null : readServicableVendor(parcel));
            }
            foodRestaurantListingDataRestaurantTypeItemData.servicableVendors = servicableVendors;
        }
        foodRestaurantListingDataRestaurantTypeItemData.imageUrl = parcel.readString();
        // rating takes a double slot and is read with readDouble to match writeDouble.
        foodRestaurantListingDataRestaurantTypeItemData.rating = parcel.readDouble();
        // Only a stored 1 reads back as true; the writer stores 1 or 0.
        foodRestaurantListingDataRestaurantTypeItemData.isOpen = parcel.readInt() == 1;
        foodRestaurantListingDataRestaurantTypeItemData.cuisine = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.priceRange = parcel.readInt();
        foodRestaurantListingDataRestaurantTypeItemData.slug = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.location = parcel.readString();
        foodRestaurantListingDataRestaurantTypeItemData.distance = parcel.readInt();
        foodRestaurantListingDataRestaurantTypeItemData.deliveryTime = parcel.readString();
        return foodRestaurantListingDataRestaurantTypeItemData;
    }

    /**
     * Rank is the single int among the vendor's eight fields; the rest are strings, in
     * writeServicableVendor's order.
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

    /**
     * The outer -1 or 1 flag lets a null record travel; the body follows only after 1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value
        if (foodRestaurantListingDataRestaurantTypeItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRestaurantTypeItemData(foodRestaurantListingDataRestaurantTypeItemData, parcel, flags);
        }
    }

    private void writeRestaurantTypeItemData(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData restaurantTypeItemData, Parcel parcel, int flags) {
        parcel.writeString(restaurantTypeItemData.id);
        parcel.writeString(restaurantTypeItemData.name);
        // Writes -1 for a null list, else the size followed by one flag and body per vendor.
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
        // The scalars follow the vendor list; moving any of them would shift all later reads in
        // readRestaurantTypeItemData.
        parcel.writeString(restaurantTypeItemData.imageUrl);
        parcel.writeDouble(restaurantTypeItemData.rating);
        // The boolean travels as 1 or 0 to suit the comparison with 1 on the read side.
        parcel.writeInt(restaurantTypeItemData.isOpen ? 1 : 0);
        parcel.writeString(restaurantTypeItemData.cuisine);
        parcel.writeInt(restaurantTypeItemData.priceRange);
        parcel.writeString(restaurantTypeItemData.slug);
        parcel.writeString(restaurantTypeItemData.location);
        parcel.writeInt(restaurantTypeItemData.distance);
        parcel.writeString(restaurantTypeItemData.deliveryTime);
    }

    /**
     * Field order must match readServicableVendor: id, name, logo, rank, status, phone, website,
     * email.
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
    public FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData getParcel() {
        return foodRestaurantListingDataRestaurantTypeItemData;
    }

    /**
     * Android reads this public static field by reflection to unparcel the wrapper.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable> {
        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable[size];
        }
    }
}
