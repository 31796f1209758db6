/*
 * Wraps a RestaurantListingFilter for an Android Parcel: a presence marker, the name, then the
 * value list as a count followed by each string. The reader passes the name to the constructor
 * marked @ParcelConstructor and then sets value, so both sides depend on name coming first. A null
 * list is written as -1 and read back as null, while an empty one comes back empty.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class RestaurantListingFilter$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.food.data.RestaurantListingFilter>
{

    /**
     * Null wraps and restores as null.
     */
    private com.valvaro.food.data.RestaurantListingFilter restaurantListingFilter$;

    public RestaurantListingFilter$$Parcelable(com.valvaro.food.data.RestaurantListingFilter restaurantListingFilter$) {
        this.restaurantListingFilter$ = restaurantListingFilter$;
    }

    @Override
    public int describeContents() {
        return  0;
    }


    /**
     * Writes 1 before the fields, or only -1 for a null wrapper.
     */
    @Override
    public void writeToParcel(Parcel parcel$, int flags) {
        if (restaurantListingFilter$ == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            writerestaurantListingFilter$ComValvaroFoodDataRestaurantListingFilter(restaurantListingFilter$, parcel$, flags);
        }
    }
    /**
     * Writes name, then value's size or -1, then each string; null strings inside the list go
     * through writeString and read back as null.
     */
    private void writerestaurantListingFilter$ComValvaroFoodDataRestaurantListingFilter(com.valvaro.food.data.RestaurantListingFilter restaurantListingFilter$, Parcel parcel$, int flags)
    {
        parcel$.writeString(restaurantListingFilter$.name);
        if (restaurantListingFilter$.value == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(restaurantListingFilter$.value.size());
            for (java.lang.String string: restaurantListingFilter$.value) {
                parcel$.writeString(string);
            }
        }
    }

    /**
     * Returns the unwrapped filter, possibly null.
     */
    @Override
    public com.valvaro.food.data.RestaurantListingFilter getParcel() {
        return restaurantListingFilter$;
    }

    /**
     * Android looks up this field to unparcel the wrapper.
     */
    public final static RestaurantListingFilter$$Parcelable.RestaurantListingFilterParcelCreator CREATOR = new RestaurantListingFilter$$Parcelable.RestaurantListingFilterParcelCreator();
    public static final class RestaurantListingFilterParcelCreator
        implements Parcelable.Creator<RestaurantListingFilter$$Parcelable>
    {


        @Override
        public com.valvaro.food.data.RestaurantListingFilter$$Parcelable createFromParcel(Parcel parcel$) {
            return new RestaurantListingFilter$$Parcelable(parcel$);
        }

        @Override
        public RestaurantListingFilter$$Parcelable[] newArray(int size) {
            return new RestaurantListingFilter$$Parcelable[size];
        }

    }



    /**
     * -1 yields null; anything else reads the full filter.
     */
    @SuppressWarnings("unchecked")
    public RestaurantListingFilter$$Parcelable(Parcel parcel$) {
        restaurantListingFilter$ = ((parcel$.readInt() == -1) ? null : readrestaurantListingFilter$ComValvaroFoodDataRestaurantListingFilter(parcel$));
    }

    @SuppressWarnings("unchecked")
    private com.valvaro.food.data.RestaurantListingFilter readrestaurantListingFilter$ComValvaroFoodDataRestaurantListingFilter(Parcel parcel$)
    {
        // Name is read first because it is the constructor argument.
        com.valvaro.food.data.RestaurantListingFilter restaurantListingFilter$ = new com.valvaro.food.data.RestaurantListingFilter((String) parcel$.readString());
        java.util.List<java.lang.String> list;
        int count;
        list = null;
        count = parcel$.readInt();
        if (count >= 0) {
            list = (new ArrayList<String>());
            int i;
            for (i = 0; i < count; i++) {
                java.lang.String string = null;
                string = parcel$.readString();
                list.add(string);
            }
        }
        // Replaces the empty list set at construction; it becomes null when -1 was written.
        restaurantListingFilter$.value = list;
        return restaurantListingFilter$;
    }
}
