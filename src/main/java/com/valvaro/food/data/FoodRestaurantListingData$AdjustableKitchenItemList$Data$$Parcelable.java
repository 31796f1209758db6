/*
 * Wraps one AdjustableKitchenItemList.Data so it can be written to an Android Parcel and rebuilt
 * from one. writeToParcel writes a presence flag, then the list size, then each element's own flag
 * followed by ten strings. The Parcel constructor, which CREATOR calls, reads these values back in
 * the same order through the private read helpers. A Parcel carries no field names, so readers and
 * writers must stay field-for-field in step: one mismatch shifts every later value. getParcel
 * returns the wrapped object to Parceler callers.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.AdjustableKitchenItemList.Data> {

    /**
     * Android finds this static field by the name CREATOR when unmarshalling, so it must keep that
     * name and stay public static final.
     */
    public static final AdjustableKitchenItemListDataCreator CREATOR = new AdjustableKitchenItemListDataCreator();

    /**
     * The wrapped value may be null; null is written as a -1 flag with no body after it.
     */
    private FoodRestaurantListingData.AdjustableKitchenItemList.Data data;

    public FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable(FoodRestaurantListingData.AdjustableKitchenItemList.Data data) {
                this.data = data;
            }

    /**
     * Any leading flag other than -1 means a Data body follows, matching the 1 that writeToParcel
     * writes.
     */
    public FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable(Parcel in) {
        // -1 marks a null value
        this.data = in.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null wrapper writes only -1. Otherwise 1 goes before the body, so the reader knows to
        // read the body.
        if (this.data == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(this.data, dest, flags);
        }
    }

    /**
     * Reads the list size first. Any negative size leaves kitchenItemsList null, 0 gives an empty
     * list, and n reads n flag-plus-item entries. Example: [item, null] was written as 2, 1, ten
     * strings, -1, so it reads back as a two-element list whose second entry is null.
     */
    private FoodRestaurantListingData.AdjustableKitchenItemList.Data readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(Parcel parcel) {
        FoodRestaurantListingData.AdjustableKitchenItemList.Data data = new FoodRestaurantListingData.AdjustableKitchenItemList.Data();
        int size = parcel.readInt();
        ArrayList<FoodRestaurantListingData.AdjustableKitchenTypeItem> arrayList = null;
        if (size >= 0) {
            arrayList = new ArrayList();
            for (int i = 0; i < size; i++) {
                // Each element has its own -1/1 flag, so null entries come back in their original
                // positions.
                arrayList.add(parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(parcel));
            }
        }
        data.kitchenItemsList = arrayList;
        return data;
    }

    /**
     * Reads the ten strings in the same order the item writer below writes them; a string written
     * as null reads back as null.
     */
    private FoodRestaurantListingData.AdjustableKitchenTypeItem readcom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(Parcel parcel) {
        FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem = new FoodRestaurantListingData.AdjustableKitchenTypeItem();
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

    /**
     * A null list writes -1 and returns at once with no element data, so the reader leaves
     * kitchenItemsList null rather than empty.
     */
    private void writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenItemList$Data(FoodRestaurantListingData.AdjustableKitchenItemList.Data data, Parcel dest, int flags) {
        if (data.kitchenItemsList == null) {
            dest.writeInt(-1);
            return;
        }
        // The size goes before the elements so the reader knows how many flag-plus-item entries to
        // read.
        dest.writeInt(data.kitchenItemsList.size());
        for (FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem : data.kitchenItemsList) {
            if (adjustableKitchenTypeItem == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(adjustableKitchenTypeItem, dest, flags);
            }
        }
    }

    /**
     * Reordering these writes needs the same change in the item reader above. Otherwise values
     * land in the wrong fields.
     */
    private void writecom_valvaro_food_data_FoodRestaurantListingData$AdjustableKitchenTypeItem(FoodRestaurantListingData.AdjustableKitchenTypeItem adjustableKitchenTypeItem, Parcel dest, int flags) {
        dest.writeString(adjustableKitchenTypeItem.subTitle);
        dest.writeString(adjustableKitchenTypeItem.deeplink);
        dest.writeString(adjustableKitchenTypeItem.locality);
        dest.writeString(adjustableKitchenTypeItem.costString);
        dest.writeString(adjustableKitchenTypeItem.discount);
        dest.writeString(adjustableKitchenTypeItem.iconUrl);
        dest.writeString(adjustableKitchenTypeItem.foodOrderSource);
        dest.writeString(adjustableKitchenTypeItem.restaurantId);
        dest.writeString(adjustableKitchenTypeItem.title);
        dest.writeString(adjustableKitchenTypeItem.backgroundImageUrl);
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * May return null when a null Data was wrapped or read.
     */
    @Override
    public FoodRestaurantListingData.AdjustableKitchenItemList.Data getParcel() {
                return data;
            }

    /**
     * newArray only allocates an array of nulls of the requested length.
     */
    public static final class AdjustableKitchenItemListDataCreator implements Creator {
        @Override
        public FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable createFromParcel(Parcel in) {
            return new FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable(in);
        }

        @Override
        public FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable[] newArray(int size) {
            return new FoodRestaurantListingData$AdjustableKitchenItemList$Data$$Parcelable[size];
        }
    }
}
