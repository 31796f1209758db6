/*
 * Carries one servicable vendor (id, name, logo, rank, status, phone, website and email) through
 * an Android Parcel. writeToParcel writes -1 for null, or 1 followed by the eight fields, the same
 * layout the restaurant type wrappers write for each vendor in their lists. The Parcel
 * constructor, via CREATOR, reads them back into a new vendor.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor> {

    /**
     * The vendor being carried, or null.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendor;

    /**
     * -1 gives null; otherwise the eight fields follow.
     */
    public FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor wrapped;
        if (parcel.readInt() == -1) {
            wrapped = null;
        } else {
            wrapped = readServicableVendor(parcel);
        }
        servicableVendor = wrapped;
    }

    /**
     * Wraps an existing vendor for writing; getParcel returns the same reference.
     */
    public FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendor) {
        this.servicableVendor = servicableVendor;
    }

    /**
     * Reads fields in writeServicableVendor's order; changing one without the other misassigns
     * every later field.
     */
    private FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor readServicableVendor(Parcel parcel) {
        FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendor;
        servicableVendor = new FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor();
        servicableVendor.id = parcel.readString();
        servicableVendor.name = parcel.readString();
        servicableVendor.logo = parcel.readString();
        // rank is the one int among the strings, so it must be read with readInt at this position.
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
        if (servicableVendor == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeServicableVendor(servicableVendor, parcel, flags);
        }
    }

    /**
     * Null strings need no flags here, since writeString and readString carry null themselves.
     */
    private void writeServicableVendor(FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor servicableVendor, Parcel parcel, int flags) {
        parcel.writeString(servicableVendor.id);
        parcel.writeString(servicableVendor.name);
        parcel.writeString(servicableVendor.logo);
        // Writing rank as an int keeps it in the slot where readServicableVendor expects readInt.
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
    public FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor getParcel() {
        return servicableVendor;
    }

    /**
     * Android reads this public static field by reflection to unparcel the wrapper.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable> {
        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable[size];
        }
    }
}
