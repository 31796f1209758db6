/*
 * Flattens a metadata label/value pair into an Android Parcel and rebuilds it through Parceler's
 * ParcelWrapper. writeToParcel writes a presence marker and then the label and value strings, and
 * the Parcel constructor reads them back in the same order. Both sides must change together.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantDetailsData$MetaData$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.MetaData> {
    private FoodRestaurantDetailsData.MetaData metaData;

    public FoodRestaurantDetailsData$MetaData$$Parcelable(FoodRestaurantDetailsData.MetaData data) {
        metaData = data;
    }

    @Override
    public FoodRestaurantDetailsData.MetaData getParcel() {
        return metaData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (metaData == null) {
            parcel.writeInt(((int) -1));
        } else {
            parcel.writeInt(((int) 1));
            writeMetaData(metaData, parcel, flags);
        }
    }

    /**
     * Label comes before value; swapping the order on one side alone would swap the two strings on
     * reading.
     */
    private void writeMetaData(FoodRestaurantDetailsData.MetaData data, Parcel parcel, int flags) {
        parcel.writeString(data.label);
        parcel.writeString(data.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only a leading -1 restores null; otherwise the label and value strings are read next.
     */
    public FoodRestaurantDetailsData$MetaData$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            metaData = null;
        } else {
            metaData = readMetaData(parcel);
        }
    }

    private FoodRestaurantDetailsData.MetaData readMetaData(Parcel parcel) {
        FoodRestaurantDetailsData.MetaData data = new FoodRestaurantDetailsData.MetaData();
        data.label = parcel.readString();
        data.value = parcel.readString();
        return data;
    }

    /**
     * Android uses this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final MetaDataParcelCreator CREATOR = new MetaDataParcelCreator();

    public static final class MetaDataParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$MetaData$$Parcelable> {

        public MetaDataParcelCreator() {
            super();
        }

        @Override
        public FoodRestaurantDetailsData$MetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$MetaData$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$MetaData$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$MetaData$$Parcelable[size];
        }
    }
}
