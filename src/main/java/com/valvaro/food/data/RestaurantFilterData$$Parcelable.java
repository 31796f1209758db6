/*
 * Wraps a RestaurantFilterData so Android can pass it in a Parcel, walking the object tree by
 * hand: the root, its list of filter collections, and each collection's list of filters.
 * writeToParcel and the Parcel constructor must keep exactly the same field order, since a Parcel
 * holds no field names and the reader takes values in sequence. A leading int keeps nulls apart
 * from empty values: -1 for a null object or list, otherwise 1 or the list size. CREATOR is what
 * Android calls to rebuild the wrapper on the receiving side.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class RestaurantFilterData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.food.data.RestaurantFilterData>
{

    /**
     * The wrapped object; null is allowed and round-trips as null.
     */
    private com.valvaro.food.data.RestaurantFilterData restaurantFilterData$;

    public RestaurantFilterData$$Parcelable(com.valvaro.food.data.RestaurantFilterData restaurantFilterData$) {
        this.restaurantFilterData$ = restaurantFilterData$;
    }

    /**
     * 0 means no file descriptors are carried in the flattened data.
     */
    @Override
    public int describeContents() {
        return  0;
    }


    /**
     * Writes a presence marker first so the Parcel constructor can restore a null root without
     * reading further.
     */
    @Override
    public void writeToParcel(Parcel parcel$, int flags) {
        if (restaurantFilterData$ == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            writerestaurantFilterData$ComValvaroFoodDataRestaurantFilterData(restaurantFilterData$, parcel$, flags);
        }
    }
    /**
     * Layout: the list size or -1, then for each collection a marker (-1 null, 1 present) followed
     * by its fields. An empty list writes 0 and reads back as an empty list, not null.
     */
    private void writerestaurantFilterData$ComValvaroFoodDataRestaurantFilterData(com.valvaro.food.data.RestaurantFilterData restaurantFilterData$, Parcel parcel$, int flags)
    {
        if (restaurantFilterData$.filterCollections == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(restaurantFilterData$.filterCollections.size());
            for (com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection: restaurantFilterData$.filterCollections) {
                if (filterCollection == null) {
                    parcel$.writeInt(-1);
                } else {
                    parcel$.writeInt(1);
                    writefilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(filterCollection, parcel$, flags);
                }
            }
        }
    }
    /**
     * Field order is collapsedView, label, filter list, sectionType, filterType, filterUIType, and
     * the matching reader below takes them in that order.
     */
    private void writefilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection, Parcel parcel$, int flags)
    {
        // Booleans go out as ints, 1 for true and 0 for false, and read back as true only for 1.
        parcel$.writeInt((filterCollection.collapsedView ? 1 : 0));
        parcel$.writeString(filterCollection.label);
        if (filterCollection.filters == null) {
            parcel$.writeInt(-1);
        } else {
            // For two filters where the second is null, this writes 2, then 1 and the first
            // filter's fields, then -1.
            parcel$.writeInt(filterCollection.filters.size());
            for (com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter: filterCollection.filters) {
                if (filter == null) {
                    parcel$.writeInt(-1);
                } else {
                    parcel$.writeInt(1);
                    writefilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(filter, parcel$, flags);
                }
            }
        }
        parcel$.writeString(filterCollection.sectionType);
        parcel$.writeString(filterCollection.filterType);
        parcel$.writeString(filterCollection.filterUIType);
    }
    /**
     * Writes five values: image, isApplied as 0/1, label, searchKey, searchValue.
     */
    private void writefilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter, Parcel parcel$, int flags)
    {
        parcel$.writeString(filter.image);
        parcel$.writeInt((filter.isApplied ? 1 : 0));
        parcel$.writeString(filter.label);
        parcel$.writeString(filter.searchKey);
        parcel$.writeString(filter.searchValue);
    }

    /**
     * Returns the wrapped object, possibly null, for code that unwraps through ParcelWrapper.
     */
    @Override
    public com.valvaro.food.data.RestaurantFilterData getParcel() {
        return restaurantFilterData$;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public final static RestaurantFilterData$$Parcelable.RestaurantFilterDataParcelCreator CREATOR = new RestaurantFilterData$$Parcelable.RestaurantFilterDataParcelCreator();
    public static final class RestaurantFilterDataParcelCreator
        implements Parcelable.Creator<RestaurantFilterData$$Parcelable>
    {


        @Override
        public com.valvaro.food.data.RestaurantFilterData$$Parcelable createFromParcel(Parcel parcel$) {
            return new RestaurantFilterData$$Parcelable(parcel$);
        }

        @Override
        public RestaurantFilterData$$Parcelable[] newArray(int size) {
            return new RestaurantFilterData$$Parcelable[size];
        }

    }



    @SuppressWarnings("unchecked")
    public RestaurantFilterData$$Parcelable(Parcel parcel$) {
        // Any marker other than -1 is taken as present, and the rest of the data is read.
        restaurantFilterData$ = ((parcel$.readInt() == -1) ? null : readrestaurantFilterData$ComValvaroFoodDataRestaurantFilterData(parcel$));
    }

    @SuppressWarnings("unchecked")
    private com.valvaro.food.data.RestaurantFilterData readrestaurantFilterData$ComValvaroFoodDataRestaurantFilterData(Parcel parcel$)
    {
        com.valvaro.food.data.RestaurantFilterData restaurantFilterData$;
        // The constructor's empty list is replaced below, so a -1 count leaves filterCollections
        // null.
        restaurantFilterData$ = new com.valvaro.food.data.RestaurantFilterData();
        java.util.List<com.valvaro.food.data.RestaurantFilterData.FilterCollection> list;
        int count;
        list = null;
        count = parcel$.readInt();
        // A negative count means the list was null when written.
        if (count >= 0) {
            list = (new ArrayList<com.valvaro.food.data.RestaurantFilterData.FilterCollection>());
            int i;
            for (i = 0; i < count; i++) {
                com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection = null;
                filterCollection = ((parcel$.readInt() == -1) ? null : readfilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(parcel$));
                list.add(filterCollection);
            }
        }
        restaurantFilterData$.filterCollections = list;
        return restaurantFilterData$;
    }
    private com.valvaro.food.data.RestaurantFilterData.FilterCollection readfilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(Parcel parcel$)
    {
        com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection;
        // As with the root, the constructor's default filters list is overwritten, possibly by
        // null.
        filterCollection = new com.valvaro.food.data.RestaurantFilterData.FilterCollection();
        int int0;
        java.util.List<com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter> list;
        int count;
        filterCollection.collapsedView= (parcel$.readInt()== 1);
        filterCollection.label = parcel$.readString();
        int0 = parcel$.readInt();
        list = null;
        count = int0;
        if (count >= 0) {
            list= (new ArrayList<com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter>());
            int i;
            for (i = 0; i < count; i++) {
                com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter = null;
                filter = ((parcel$.readInt() == -1) ? null : readfilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(parcel$));
                list.add(filter);
            }
        }
        filterCollection.filters = list;
        // These three strings come after the filter list, mirroring the writer.
        filterCollection.sectionType = parcel$.readString();
        filterCollection.filterType = parcel$.readString();
        filterCollection.filterUIType = parcel$.readString();
        return filterCollection;
    }

    private com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter readfilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(Parcel parcel$) {
        com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter = new com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter();
        filter.image = parcel$.readString();
        // Any int other than 1 reads back as false.
        filter.isApplied = (parcel$.readInt() == 1);
        filter.label = parcel$.readString();
        filter.searchKey = parcel$.readString();
        filter.searchValue = parcel$.readString();
        return filter;
    }
}
