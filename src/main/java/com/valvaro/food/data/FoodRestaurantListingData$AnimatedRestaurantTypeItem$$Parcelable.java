/*
 * Passes an AnimatedRestaurantTypeItem through an Android Parcel, including its nested Data and
 * that Data's list of ServicableVendors. Writing runs from writeToParcel's presence flag into the
 * item writer (Data flag, Data body, then type). From there it goes into the Data writer
 * (xPosition, vendor list, then single fields) and down to the vendor writer. The Parcel
 * constructor, called by CREATOR, reads each level back in the same order. Nulls in the wrapped
 * item, Data, the vendor list and each vendor are written as -1, and booleans as 1 or 0.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.AnimatedRestaurantTypeItem> {

    public static final AnimatedRestaurantTypeItemCreator CREATOR = new AnimatedRestaurantTypeItemCreator();

    /**
     * May be null; that case is written as a lone -1.
     */
    private FoodRestaurantListingData.AnimatedRestaurantTypeItem animatedRestaurantTypeItem;

    public FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable(FoodRestaurantListingData.AnimatedRestaurantTypeItem animatedRestaurantTypeItem) {
        this.animatedRestaurantTypeItem = animatedRestaurantTypeItem;
    }

    /**
     * Any flag other than -1 means an item body follows.
     */
    public FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable(Parcel in) {
        // -1 marks a null value
        this.animatedRestaurantTypeItem = in.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null item writes only -1 and returns, so neither Data nor type is written.
        if (this.animatedRestaurantTypeItem == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(1);
        writecom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem(this.animatedRestaurantTypeItem, dest, flags);
    }

    /**
     * Data is read before type because the writer puts Data's flag and body ahead of the type
     * string. A null Data reads only its -1 flag and then moves straight on to type.
     */
    private FoodRestaurantListingData.AnimatedRestaurantTypeItem readcom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem(Parcel parcel) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem animatedRestaurantTypeItem = new FoodRestaurantListingData.AnimatedRestaurantTypeItem();
        animatedRestaurantTypeItem.data = parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data(parcel);
        animatedRestaurantTypeItem.type = parcel.readString();
        return animatedRestaurantTypeItem;
    }

    /**
     * xPosition comes first as a float, then the vendor list. Any negative size leaves
     * servicableVendors null, 0 gives an empty list, and n reads n flag-plus-vendor entries.
     */
    private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data readcom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data(Parcel parcel) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data = new FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data();
        data.xPosition = parcel.readFloat();
        int size = parcel.readInt();
        ArrayList<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors> arrayList = null;
        if (size >= 0) {
            arrayList = new ArrayList();
            for (int i = 0; i < size; i++) {
                // Each vendor has its own -1/1 flag, so null vendors come back in place.
                arrayList.add(parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors(parcel));
            }
        }
        data.servicableVendors = arrayList;
        data.deliveryTime = parcel.readString();
        data.foodpandaSpecialPartnerUrl = parcel.readString();
        // rating must be read as a double and favourite as an int, the same types the writer uses.
        // Any other Parcel type would misalign every later field.
        data.rating = parcel.readDouble();
        data.restaurantBannerType = parcel.readString();
        data.restaurantId = parcel.readString();
        data.title = parcel.readString();
        data.favourite = parcel.readInt();
        data.offerText = parcel.readString();
        // Booleans are stored as ints, and only exactly 1 reads as true. So the writer's 1/0 maps
        // straight back.
        data.isEligibleToAnimation = parcel.readInt() == 1;
        data.toAnimate = parcel.readInt() == 1;
        data.eta = parcel.readString();
        data.subTitle = parcel.readString();
        data.imageUrl = parcel.readString();
        data.enableFavourite = parcel.readInt();
        data.costString = parcel.readString();
        data.servicable = parcel.readInt();
        data.restaurantBannerMessage = parcel.readString();
        return data;
    }

    /**
     * Seven strings with one int, servicable, fourth in the sequence; the vendor writer below uses
     * the same order.
     */
    private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors readcom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors(Parcel parcel) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors servicableVendors = new FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors();
        servicableVendors.companyId = parcel.readString();
        servicableVendors.address = parcel.readString();
        servicableVendors.eta = parcel.readString();
        servicableVendors.servicable = parcel.readInt();
        servicableVendors.foodOrderSource = parcel.readString();
        servicableVendors.restaurantId = parcel.readString();
        servicableVendors.offerText = parcel.readString();
        servicableVendors.orderString = parcel.readString();
        return servicableVendors;
    }

    /**
     * Example: an item with null data gets 1 from writeToParcel, then -1 here, then type. The
     * reader sees -1 and goes straight to type.
     */
    private void writecom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem(FoodRestaurantListingData.AnimatedRestaurantTypeItem animatedRestaurantTypeItem, Parcel dest, int flags) {
        if (animatedRestaurantTypeItem.data == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data(animatedRestaurantTypeItem.data, dest, flags);
        }
        dest.writeString(animatedRestaurantTypeItem.type);
    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data, Parcel dest, int flags) {
        // i holds the toAnimate encoding. It starts at 1 and drops to 0 below when toAnimate is
        // false, giving the same 1/0 form as isEligibleToAnimation.
        int i = 1;
        dest.writeFloat(data.xPosition);
        if (data.servicableVendors == null) {
            dest.writeInt(-1);
        } else {
            // The size goes before the vendors so the reader knows how many flag-plus-vendor
            // entries to read.
            dest.writeInt(data.servicableVendors.size());
            for (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors servicableVendors : data.servicableVendors) {
                if (servicableVendors == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors(servicableVendors, dest, flags);
                }
            }
        }
        dest.writeString(data.deliveryTime);
        dest.writeString(data.foodpandaSpecialPartnerUrl);
        // Written as a double to match readDouble on the read side.
        dest.writeDouble(data.rating);
        dest.writeString(data.restaurantBannerType);
        dest.writeString(data.restaurantId);
        dest.writeString(data.title);
        dest.writeInt(data.favourite);
        dest.writeString(data.offerText);
        dest.writeInt(data.isEligibleToAnimation ? 1 : 0);
        if (!data.toAnimate) {
            i = 0;
        }
        dest.writeInt(i);
        dest.writeString(data.eta);
        dest.writeString(data.subTitle);
        dest.writeString(data.imageUrl);
        dest.writeInt(data.enableFavourite);
        dest.writeString(data.costString);
        dest.writeInt(data.servicable);
        dest.writeString(data.restaurantBannerMessage);
    }

    /**
     * The int servicable sits between the string fields. Moving it, or changing its type, shifts
     * every later value on read unless the vendor reader changes to match.
     */
    private void writecom_valvaro_food_data_FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors servicableVendors, Parcel dest, int flags) {
        dest.writeString(servicableVendors.companyId);
        dest.writeString(servicableVendors.address);
        dest.writeString(servicableVendors.eta);
        dest.writeInt(servicableVendors.servicable);
        dest.writeString(servicableVendors.foodOrderSource);
        dest.writeString(servicableVendors.restaurantId);
        dest.writeString(servicableVendors.offerText);
        dest.writeString(servicableVendors.orderString);
    }

    /**
     * Returns 0 because only ints, floats, doubles and strings are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.AnimatedRestaurantTypeItem getParcel() {
        // May return null when a null item was wrapped or read.
        return this.animatedRestaurantTypeItem;
    }

    /**
     * newArray only allocates an array of nulls of the requested length.
     */
    public static final class AnimatedRestaurantTypeItemCreator implements Creator {
        @Override
        public FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable createFromParcel(Parcel in) {
            return new FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable(in);
        }

        @Override
        public FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$AnimatedRestaurantTypeItem$$Parcelable[size];
        }
    }
}
