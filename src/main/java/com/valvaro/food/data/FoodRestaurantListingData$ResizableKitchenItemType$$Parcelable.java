/*
 * Carries a FoodRestaurantListingData.ResizableKitchenItemType across an Android Parcel by
 * flattening it, its Data and every kitchen item in Data's list into a flat sequence of ints and
 * strings. Writing starts in writeToParcel and descends through writeResizableKitchenItemType,
 * writeData and writeResizableKitchenItem, and reading starts in the Parcel constructor and
 * descends through the matching read methods. Parcel values are positional, so each read method
 * must consume values in exactly the order its write counterpart produced them, or every later
 * field shifts. Nullable objects are prefixed by 1 or -1, and the list by its size or -1.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.ResizableKitchenItemType> {

    /**
     * The wrapped value, which may be null; it is set once by a constructor and returned as is by
     * getParcel.
     */
    private FoodRestaurantListingData.ResizableKitchenItemType resizableKitchenItemType;

    public FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        resizableKitchenItemType = parcel.readInt() == -1 ? null : readResizableKitchenItemType(parcel);
    }

    /**
     * Keeps a reference to the given object rather than a copy, so writeToParcel serialises
     * whatever state the object holds at write time.
     */
    public FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable(FoodRestaurantListingData.ResizableKitchenItemType type) {
        this.resizableKitchenItemType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (resizableKitchenItemType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeResizableKitchenItemType(resizableKitchenItemType, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // Zero because only ints and strings are written, never file descriptors.
        return 0;
    }

    @Override
    public FoodRestaurantListingData.ResizableKitchenItemType getParcel() {
        return resizableKitchenItemType;
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel simply runs the
     * Parcel constructor.
     */
    public static final Creator<FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable> CREATOR = new Creator<FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable>() {
        public FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable(parcel);
        }

        public FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$ResizableKitchenItemType$$Parcelable[size];
        }
    };

    private FoodRestaurantListingData.ResizableKitchenItemType readResizableKitchenItemType(Parcel parcel) {
        FoodRestaurantListingData.ResizableKitchenItemType type = new FoodRestaurantListingData.ResizableKitchenItemType();
        // Mirrors the flag written in writeResizableKitchenItemType: -1 leaves data null, and
        // anything else reads the whole nested list block before type is read.
        type.data = parcel.readInt() == -1 ? null : readData(parcel);
        type.type = parcel.readString();
        return type;
    }

    private FoodRestaurantListingData.ResizableKitchenItemType.Data readData(Parcel parcel) {
        FoodRestaurantListingData.ResizableKitchenItemType.Data data = new FoodRestaurantListingData.ResizableKitchenItemType.Data();
        ArrayList<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> list;
        // The count prefix is -1 for a null list and the element count otherwise; for example a
        // list [A, null] arrives as 2, then 1 plus A's nine strings, then -1, and is rebuilt as a
        // two-element list with a null second slot.
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem>();
            for (int i = 0; i < size; i++) {
                list.add((parcel.readInt() == -1) ? null : readResizableKitchenItem(parcel));
            }
        }
        data.kitchenItemsList = list;
        return data;
    }

    /**
     * Reads the nine string fields in the same order writeResizableKitchenItem writes them;
     * swapping two lines on either side would silently store each value in the wrong field.
     */
    private FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem readResizableKitchenItem(Parcel parcel) {
        FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem resizableKitchenItem = new FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem();
        resizableKitchenItem.subTitle = parcel.readString();
        resizableKitchenItem.deeplink = parcel.readString();
        resizableKitchenItem.locality = parcel.readString();
        resizableKitchenItem.costString = parcel.readString();
        resizableKitchenItem.iconUrl = parcel.readString();
        resizableKitchenItem.foodOrderSource = parcel.readString();
        resizableKitchenItem.restaurantId = parcel.readString();
        resizableKitchenItem.title = parcel.readString();
        resizableKitchenItem.backgroundImageUrl = parcel.readString();
        return resizableKitchenItem;
    }

    private void writeResizableKitchenItemType(FoodRestaurantListingData.ResizableKitchenItemType type, Parcel parcel, int flags) {
        if (type.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(type.data, parcel, flags);
        }
        // Written after the data block, so the reader only reaches the type string once it has
        // consumed the whole nested list.
        parcel.writeString(type.type);
    }

    private void writeData(FoodRestaurantListingData.ResizableKitchenItemType.Data data, Parcel parcel, int flags) {
        if (data.kitchenItemsList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.kitchenItemsList.size());
            for (FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem resizableKitchenItem : data.kitchenItemsList) {
                if (resizableKitchenItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeResizableKitchenItem(resizableKitchenItem, parcel, flags);
                }
            }
        }
    }

    private void writeResizableKitchenItem(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem resizableKitchenItem, Parcel parcel, int flags) {
        parcel.writeString(resizableKitchenItem.subTitle);
        parcel.writeString(resizableKitchenItem.deeplink);
        parcel.writeString(resizableKitchenItem.locality);
        parcel.writeString(resizableKitchenItem.costString);
        parcel.writeString(resizableKitchenItem.iconUrl);
        parcel.writeString(resizableKitchenItem.foodOrderSource);
        parcel.writeString(resizableKitchenItem.restaurantId);
        parcel.writeString(resizableKitchenItem.title);
        parcel.writeString(resizableKitchenItem.backgroundImageUrl);
    }
}
