/*
 * Carries a ResizableKitchenItemType.Data across an Android Parcel on its own, as a presence flag
 * followed by its kitchen item list. writeToParcel writes the flag, then writeData writes the list
 * size (or -1 for a null list) and each element behind its own 1/-1 flag, with
 * writeResizableKitchenItem emitting nine strings per item. The Parcel constructor reverses this
 * through readData and readResizableKitchenItem. After the leading flag, the values match the data
 * block nested inside the ResizableKitchenItemType wrapper.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.ResizableKitchenItemType.Data> {

    /**
     * The wrapped Data, possibly null; getParcel hands back this reference as is.
     */
    private FoodRestaurantListingData.ResizableKitchenItemType.Data data;

    public FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    /**
     * Stores the reference only; nothing is serialised until writeToParcel runs.
     */
    public FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable(FoodRestaurantListingData.ResizableKitchenItemType.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantListingData.ResizableKitchenItemType.Data getParcel() {
        return data;
    }

    /**
     * Static field Android looks up by name to rebuild the wrapper; each call reads one wrapper
     * from the current Parcel position.
     */
    public static final Creator<FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable> CREATOR = new Creator<FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable>() {
        public FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable(parcel);
        }

        public FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$ResizableKitchenItemType$Data$$Parcelable[size];
        }
    };

    private FoodRestaurantListingData.ResizableKitchenItemType.Data readData(Parcel parcel) {
        ArrayList<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> list;
        FoodRestaurantListingData.ResizableKitchenItemType.Data data = new FoodRestaurantListingData.ResizableKitchenItemType.Data();
        // A negative count yields a null list and zero an empty one, so null and empty survive the
        // round trip as distinct values.
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem>();
            for (int i = 0; i < size; i++) {
                // Each element has its own flag, letting null entries keep their position in the
                // list.
                list.add((parcel.readInt() == -1) ? null : readResizableKitchenItem(parcel));
            }
        }
        data.kitchenItemsList = list;
        return data;
    }

    /**
     * Field order here must stay identical to writeResizableKitchenItem, because Parcel strings
     * carry no names and are matched purely by position.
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

    private void writeData(FoodRestaurantListingData.ResizableKitchenItemType.Data data, Parcel parcel, int flags) {
        if (data.kitchenItemsList == null) {
            parcel.writeInt(-1);
        } else {
            // The size is written before the elements so readData knows how many flag-and-item
            // groups to consume.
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

    /**
     * Null strings are allowed: Parcel.writeString records them so readString returns null on the
     * other side.
     */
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
