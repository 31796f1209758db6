/*
 * Parcels a FoodCollectionListingFilter, which is a name plus a list of strings, under Parceler's
 * ParcelWrapper contract. writeToParcel writes a presence marker and the name, then the list as -1
 * for null, or as its size followed by each string. The Parcel constructor reverses this and
 * builds the filter through its two-argument constructor.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodCollectionListingFilter$$Parcelable
    implements Parcelable, ParcelWrapper<FoodCollectionListingFilter>
{
    private FoodCollectionListingFilter foodCollectionListingFilter$$0;
    public static final Creator<FoodCollectionListingFilter$$Parcelable> CREATOR = new Creator<FoodCollectionListingFilter$$Parcelable>()
    {
        public FoodCollectionListingFilter$$Parcelable createFromParcel(Parcel parcel$$287)
        {
            return new FoodCollectionListingFilter$$Parcelable(parcel$$287);
        }

        public FoodCollectionListingFilter$$Parcelable[] newArray(int size)
        {
            return new FoodCollectionListingFilter$$Parcelable[size];
        }

    }
    ;

    public FoodCollectionListingFilter$$Parcelable(Parcel parcel$$288)
    {
        com.valvaro.food.data.FoodCollectionListingFilter foodCollectionListingFilter$$2;
        if (parcel$$288 .readInt() == -1) {
            foodCollectionListingFilter$$2 = null;
        } else {
            foodCollectionListingFilter$$2 = readcom_valvaro_food_data_FoodCollectionListingFilter(parcel$$288);
        }
        foodCollectionListingFilter$$0 = foodCollectionListingFilter$$2;
    }

    public FoodCollectionListingFilter$$Parcelable(FoodCollectionListingFilter foodCollectionListingFilter$$4)
    {
        foodCollectionListingFilter$$0 = foodCollectionListingFilter$$4;
    }

    public void writeToParcel(Parcel parcel$$290, int flags)
    {
        if (foodCollectionListingFilter$$0 == null) {
            parcel$$290 .writeInt(-1);
        } else {
            parcel$$290 .writeInt(1);
            writecom_valvaro_food_data_FoodCollectionListingFilter(foodCollectionListingFilter$$0, parcel$$290, flags);
        }
    }

    private FoodCollectionListingFilter readcom_valvaro_food_data_FoodCollectionListingFilter(Parcel parcel$$291)
    {
        java.util.List<String> list$$1 = null;
        java.lang.String name$$4;
        name$$4 = parcel$$291 .readString();
        java.util.ArrayList<java.lang.String> list$$3;
        // A negative count restores a null list and zero an empty one; for a value list of three
        // strings, the stream after the name is 3 followed by the three strings, and the loop
        // reads exactly three.
        int int$$1 = parcel$$291 .readInt();
        if (int$$1 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new java.util.ArrayList<java.lang.String>();
            for (int int$$2 = 0; int$$2 < int$$1; int$$2++)
            {
                java.lang.String string$$6;
                // Strings need no per-element marker, because Android's readString returns null
                // wherever writeString stored a null, so null entries keep their places.
                string$$6 = parcel$$291 .readString();
                list$$3 .add(string$$6);
            }
        }
        list$$1 = list$$3;
        // The rebuilt list goes to the constructor as-is, so a null list read from the parcel
        // stays null rather than falling back to the field's empty default.
        com.valvaro.food.data.FoodCollectionListingFilter foodCollectionListingFilter$$3 = new FoodCollectionListingFilter(name$$4, list$$1);
        return foodCollectionListingFilter$$3;
    }

    private void writecom_valvaro_food_data_FoodCollectionListingFilter(FoodCollectionListingFilter foodCollectionListingFilter$$5, Parcel parcel$$292, int flags$$2)
    {
        java.lang.String name$$6 = foodCollectionListingFilter$$5 .name;
        parcel$$292 .writeString(name$$6);
        // A null value list is written as -1; otherwise the size comes first so the reader knows
        // how many strings follow.
        if (foodCollectionListingFilter$$5 .value == null) {
            parcel$$292 .writeInt(-1);
        } else {
            parcel$$292 .writeInt(foodCollectionListingFilter$$5 .value.size());
            for (java.lang.String string$$7 : foodCollectionListingFilter$$5 .value){
                // Each string, null included, is written directly with writeString.
                parcel$$292 .writeString(string$$7);
            }
        }
    }

    /**
     * Returns 0 because the written content holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped filter, which is null if null was wrapped.
     */
    public FoodCollectionListingFilter getParcel()
    {
        return foodCollectionListingFilter$$0;
    }

}
