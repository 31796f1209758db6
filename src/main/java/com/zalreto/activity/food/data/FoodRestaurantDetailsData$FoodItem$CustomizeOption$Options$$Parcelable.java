/*
 * Writes a single FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options into an Android
 * Parcel and rebuilds it. It writes a presence marker and then a double, two strings, an int and a
 * string; the Parcel constructor reads them back in the same order.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Carries one Options object through a Parcel and returns it through getParcel.
 */
public class FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> {
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A leading -1 gives null; any other marker value reads the five fields.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(Parcel parcel) {
        this.options = parcel.readInt() == -1 ? null : readOptions(parcel);
    }

    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options) {
        this.options = options;
    }

    /**
     * Writes -1 for a null value, or 1 and then the five fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (options == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOptions(options, parcel, flags);
        }
    }

    /**
     * Reads double b, strings e and a, int c and string d, the order writeOptions used.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readOptions(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options = new FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
        options.b = parcel.readDouble();
        options.e = parcel.readString();
        options.a = parcel.readString();
        options.c = parcel.readInt();
        options.d = parcel.readString();
        return options;
    }

    /**
     * Reordering these writes without changing readOptions would hand the fields back swapped or
     * misread.
     */
    private void writeOptions(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags) {
        parcel.writeDouble(options.b);
        parcel.writeString(options.e);
        parcel.writeString(options.a);
        parcel.writeInt(options.c);
        parcel.writeString(options.d);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options getParcel() {
        return options;
    }

    /**
     * Factory that Android uses to create these wrappers from a Parcel and to allocate arrays of
     * them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable> {
        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable[size];
        }
    }
}
