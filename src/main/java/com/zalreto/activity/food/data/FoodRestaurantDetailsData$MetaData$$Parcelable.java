/*
 * Writes a single FoodRestaurantDetailsData.MetaData into an Android Parcel and reads it back: a
 * presence marker, then strings a and b in a fixed order.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Carries one MetaData through a Parcel and returns it through getParcel.
 */
public class FoodRestaurantDetailsData$MetaData$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.MetaData> {
    private FoodRestaurantDetailsData.MetaData metaData;
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A leading -1 gives null; any other marker value reads the two strings.
     */
    public FoodRestaurantDetailsData$MetaData$$Parcelable(Parcel parcel) {
        this.metaData = parcel.readInt() == -1 ? null : readMetaData(parcel);
    }

    public FoodRestaurantDetailsData$MetaData$$Parcelable(FoodRestaurantDetailsData.MetaData metaData) {
        this.metaData = metaData;
    }

    /**
     * Writes -1 for a null entry, or 1 followed by the two strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (metaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMetaData(metaData, parcel, flags);
        }
    }

    /**
     * Reads string a and then string b; readString also brings back a string that was written as
     * null.
     */
    private FoodRestaurantDetailsData.MetaData readMetaData(Parcel parcel) {
        FoodRestaurantDetailsData.MetaData metaData = new FoodRestaurantDetailsData.MetaData();
        metaData.a = parcel.readString();
        metaData.b = parcel.readString();
        return metaData;
    }

    /**
     * Writes a before b, the order readMetaData relies on.
     */
    private void writeMetaData(FoodRestaurantDetailsData.MetaData metaData, Parcel parcel, int flags) {
        parcel.writeString(metaData.a);
        parcel.writeString(metaData.b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped or rebuilt entry, which is null when it was written as null.
     */
    @Override
    public FoodRestaurantDetailsData.MetaData getParcel() {
        return metaData;
    }

    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$MetaData$$Parcelable> {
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
