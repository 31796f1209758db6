/*
 * Wraps one RestaurantFilterData.FilterCollection.Filter for an Android Parcel as a presence
 * marker (-1 for null, 1 otherwise) followed by five values, written and read in the same order.
 * CREATOR lets Android rebuild the wrapper, and getParcel hands back the unwrapped filter.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RestaurantFilterData$FilterCollection$Filter$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter>
{

    /**
     * Null is allowed and comes back as null after a round trip.
     */
    private com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter$;

    public RestaurantFilterData$FilterCollection$Filter$$Parcelable(com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter$) {
        this.filter$ = filter$;
    }

    /**
     * 0: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return  0;
    }


    @Override
    public void writeToParcel(Parcel parcel$, int flags) {
        if (filter$ == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            writefilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(filter$, parcel$, flags);
        }
    }

    /**
     * Order is image, isApplied, label, searchKey, searchValue; the reader below must take them in
     * the same order or values land in the wrong fields.
     */
    private void writefilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter, Parcel parcel$, int flags)
    {
        parcel$.writeString(filter.image);
        // The boolean is stored as an int, 1 or 0.
        parcel$.writeInt((filter.isApplied ? 1 : 0));
        parcel$.writeString(filter.label);
        parcel$.writeString(filter.searchKey);
        parcel$.writeString(filter.searchValue);
    }

    /**
     * Returns the wrapped filter, which may be null.
     */
    @Override
    public com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter getParcel() {
        return filter$;
    }

    /**
     * Android requires this public static CREATOR to recreate the wrapper from a Parcel.
     */
    public final static RestaurantFilterData$FilterCollection$Filter$$Parcelable.FilterParcelCreator CREATOR = new RestaurantFilterData$FilterCollection$Filter$$Parcelable.FilterParcelCreator();
    public static final class FilterParcelCreator
        implements Parcelable.Creator<RestaurantFilterData$FilterCollection$Filter$$Parcelable>
    {


        @Override
        public com.valvaro.food.data.RestaurantFilterData$FilterCollection$Filter$$Parcelable createFromParcel(Parcel parcel$) {
            return new RestaurantFilterData$FilterCollection$Filter$$Parcelable(parcel$);
        }

        @Override
        public RestaurantFilterData$FilterCollection$Filter$$Parcelable[] newArray(int size) {
            return new RestaurantFilterData$FilterCollection$Filter$$Parcelable[size];
        }

    }



    @SuppressWarnings("unchecked")
    public RestaurantFilterData$FilterCollection$Filter$$Parcelable(Parcel parcel$) {
        // Any marker other than -1 leads to reading all five values.
        filter$ = ((parcel$.readInt() == -1) ? null : readfilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(parcel$));
    }

    private com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter readfilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(Parcel parcel$) {
        com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter = new com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter();
        filter.image = parcel$.readString();
        // Reads back true only for 1, so 0 or any other int gives false.
        filter.isApplied = (parcel$.readInt() == 1);
        filter.label = parcel$.readString();
        filter.searchKey = parcel$.readString();
        filter.searchValue = parcel$.readString();
        return filter;
    }
}
