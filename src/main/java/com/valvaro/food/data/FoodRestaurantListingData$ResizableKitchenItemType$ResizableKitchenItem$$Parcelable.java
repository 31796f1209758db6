/*
 * Carries a single ResizableKitchenItemType.ResizableKitchenItem across an Android Parcel.
 * writeToParcel writes 1 or -1 for presence and then the item's nine string fields through
 * writeResizableKitchenItem, and the Parcel constructor reads the flag and, for a present item,
 * rebuilds it field by field in readResizableKitchenItem. The string order matches the per-item
 * layout used inside the list wrappers for Data and ResizableKitchenItemType.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> {

    /**
     * The wrapped item or null; getParcel returns it unchanged.
     */
    private FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem resizableKitchenItem;

    public FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        resizableKitchenItem = parcel.readInt() == -1 ? null : readResizableKitchenItem(parcel);
    }

    /**
     * Holds the caller's object by reference, so edits made to it before writeToParcel are
     * included in the output.
     */
    public FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem item) {
        this.resizableKitchenItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (resizableKitchenItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeResizableKitchenItem(resizableKitchenItem, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only strings and an int flag.
        return 0;
    }

    @Override
    public FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem getParcel() {
        return resizableKitchenItem;
    }

    /**
     * Android resolves this field by name during unparcelling; newArray only allocates the array
     * and creates no wrappers.
     */
    public static final Creator<FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable> CREATOR = new Creator<FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable>() {
        public FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable(parcel);
        }

        public FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$ResizableKitchenItemType$ResizableKitchenItem$$Parcelable[size];
        }
    };

    /**
     * Reads in the exact order writeResizableKitchenItem writes, subTitle first and
     * backgroundImageUrl last; a missing or extra read would misalign every following string.
     */
    private FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem readResizableKitchenItem(Parcel parcel) {
        FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem item = new FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem();
        item.subTitle = parcel.readString();
        item.deeplink = parcel.readString();
        item.locality = parcel.readString();
        item.costString = parcel.readString();
        item.iconUrl = parcel.readString();
        item.foodOrderSource = parcel.readString();
        item.restaurantId = parcel.readString();
        item.title = parcel.readString();
        item.backgroundImageUrl = parcel.readString();
        return item;
    }

    private void writeResizableKitchenItem(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem item, Parcel parcel, int flags) {
        // Each writeString accepts null, which comes back as null from readString, so empty fields
        // need no separate flag.
        parcel.writeString(item.subTitle);
        parcel.writeString(item.deeplink);
        parcel.writeString(item.locality);
        parcel.writeString(item.costString);
        parcel.writeString(item.iconUrl);
        parcel.writeString(item.foodOrderSource);
        parcel.writeString(item.restaurantId);
        parcel.writeString(item.title);
        parcel.writeString(item.backgroundImageUrl);
    }
}
