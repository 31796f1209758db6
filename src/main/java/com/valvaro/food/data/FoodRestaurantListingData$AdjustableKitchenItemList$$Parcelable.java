/*
 * Copies a FoodRestaurantListingData.AdjustableKitchenItemList into an Android Parcel and back,
 * for Parceler's ParcelWrapper. The format nests three levels: the list object, its data holder,
 * and the kitchen items inside that holder. A marker int (-1 for null, 1 for present) comes before
 * each object, and a size (-1 for null) comes before the kitchen list. Each write helper has a
 * read helper that consumes the same values in the same order. For example, a list whose data
 * holds one kitchen is written as 1, 1, 1, 1, ten strings, and then its type string.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.food.data.FoodRestaurantListingData.AdjustableKitchenItemList> {

    /**
     * Android finds this static field by name when unparcelling. It builds instances through the
     * Parcel constructor.
     */
    public static final FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable.Creator CREATOR =
            new FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable.Creator();
    /**
     * The wrapped list object, which may be null. getParcel returns it as is.
     */
    private FoodRestaurantListingData.AdjustableKitchenItemList adjustableKitchenItemList$$0;

    /**
     * A first int of -1 yields a null wrapped object. Any other value means the fields follow.
     */
    public FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable(Parcel parcel) {
        this.adjustableKitchenItemList$$0 = parcel.readInt() == -1 ? null : this.readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList(parcel);
    }

    public FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable(FoodRestaurantListingData.AdjustableKitchenItemList adjustableKitchenItemList) {
        this.adjustableKitchenItemList$$0 = adjustableKitchenItemList;
    }

    /**
     * The marker is written before the fields so that the Parcel constructor can read the same
     * leading int.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if(this.adjustableKitchenItemList$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList(this.adjustableKitchenItemList$$0, parcel, flags);
        }
    }

    private FoodRestaurantListingData.AdjustableKitchenItemList readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList(Parcel parcel) {
        FoodRestaurantListingData.AdjustableKitchenItemList adjustableKitchenItemList = new FoodRestaurantListingData.AdjustableKitchenItemList();
        // data is read first, then type, the reverse of the declaration order, to match
        // writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList.
        adjustableKitchenItemList.data = parcel.readInt() == -1 ? null : this.readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(parcel);
        adjustableKitchenItemList.type = parcel.readString();
        return adjustableKitchenItemList;
    }

    private FoodRestaurantListingData.AdjustableKitchenItemList.Data readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(Parcel parcel) {
        FoodRestaurantListingData.AdjustableKitchenItemList.Data data = new FoodRestaurantListingData.AdjustableKitchenItemList.Data();
        // A negative count restores a null kitchen list, and 0 restores an empty one. This keeps
        // the difference between null and empty across the round trip.
        int count = parcel.readInt();
        ArrayList list;
        if(count < 0) {
            list = null;
        } else {
            list = new ArrayList();

            for(int i = 0; i < count; ++i) {
                // Each kitchen entry starts with its own marker, so null entries survive as nulls
                // at the same position in the list.
                list.add(parcel.readInt() == -1 ? null : this.readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(parcel));
            }
        }

        data.kitchenItemsList = list;
        return data;
    }

    private FoodRestaurantListingData.AdjustableKitchenTypeItem readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(Parcel parcel) {
        FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem = new FoodRestaurantListingData.AdjustableKitchenTypeItem();
        // Ten strings, read in the same order as
        // writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem writes
        // them. Reordering one side only would put values into the wrong fields.
        adjustableKitchenTypeItem.subTitle = parcel.readString();
        adjustableKitchenTypeItem.deeplink = parcel.readString();
        adjustableKitchenTypeItem.locality = parcel.readString();
        adjustableKitchenTypeItem.costString = parcel.readString();
        adjustableKitchenTypeItem.discount = parcel.readString();
        adjustableKitchenTypeItem.iconUrl = parcel.readString();
        adjustableKitchenTypeItem.foodOrderSource = parcel.readString();
        adjustableKitchenTypeItem.restaurantId = parcel.readString();
        adjustableKitchenTypeItem.title = parcel.readString();
        adjustableKitchenTypeItem.backgroundImageUrl = parcel.readString();
        return adjustableKitchenTypeItem;
    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList(FoodRestaurantListingData.AdjustableKitchenItemList adjustableKitchenItemList, Parcel parcel, int flags) {
        // data can be null, so it gets a marker. type is a string, and the Parcel string calls
        // handle null for it.
        if(adjustableKitchenItemList.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(adjustableKitchenItemList.data, parcel, flags);
        }

        // type is written after data, so the reader must consume the whole data block before
        // reading this string.
        parcel.writeString(adjustableKitchenItemList.type);
    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(FoodRestaurantListingData.AdjustableKitchenItemList.Data data, Parcel parcel, int flags) {
        if(data.kitchenItemsList == null) {
            parcel.writeInt(-1);
        } else {
            // The list size goes first so that the reader's loop knows how many marker-plus-item
            // entries to read. An empty list writes 0 and nothing more.
            parcel.writeInt(data.kitchenItemsList.size());
            Iterator iterator = data.kitchenItemsList.iterator();

            while(iterator.hasNext()) {
                FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem = (FoodRestaurantListingData.AdjustableKitchenTypeItem)iterator.next();
                if(adjustableKitchenTypeItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(adjustableKitchenTypeItem, parcel, flags);
                }
            }
        }

    }

    private void writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem, Parcel parcel, int flags) {
        // The ten fields are written in this order, which differs from their declaration order in
        // AdjustableKitchenTypeItem. Only the matching read helper depends on it.
        parcel.writeString(adjustableKitchenTypeItem.subTitle);
        parcel.writeString(adjustableKitchenTypeItem.deeplink);
        parcel.writeString(adjustableKitchenTypeItem.locality);
        parcel.writeString(adjustableKitchenTypeItem.costString);
        parcel.writeString(adjustableKitchenTypeItem.discount);
        parcel.writeString(adjustableKitchenTypeItem.iconUrl);
        parcel.writeString(adjustableKitchenTypeItem.foodOrderSource);
        parcel.writeString(adjustableKitchenTypeItem.restaurantId);
        parcel.writeString(adjustableKitchenTypeItem.title);
        parcel.writeString(adjustableKitchenTypeItem.backgroundImageUrl);
    }

    /**
     * Returns 0 because the parcel carries only ints and strings.
     */
    public int describeContents() {
        return 0;
    }

    public FoodRestaurantListingData.AdjustableKitchenItemList getParcel() {
        return this.adjustableKitchenItemList$$0;
    }

    /**
     * Rebuilds wrappers from a Parcel and allocates typed arrays for the Android Parcelable
     * machinery.
     */
    public static final class Creator implements android.os.Parcelable.Creator<FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable> {

        public FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable(parcel);
        }

        public FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$AdjustableKitchenItemList$$Parcelable[size];
        }
    }
}
