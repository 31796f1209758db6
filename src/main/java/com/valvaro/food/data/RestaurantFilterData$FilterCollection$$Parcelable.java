/*
 * Wraps a single RestaurantFilterData.FilterCollection for an Android Parcel, using the same
 * collection and filter layout as RestaurantFilterData$$Parcelable. writeToParcel emits a presence
 * marker and then the collection's fields, and the Parcel constructor reads them back in the
 * identical order, so the two must change together. Lists and objects get a leading int, -1 for
 * null and otherwise the size or 1, so null and empty survive the round trip as distinct values.
 * CREATOR is the hook Android uses to rebuild it.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class RestaurantFilterData$FilterCollection$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.food.data.RestaurantFilterData.FilterCollection>
{

    /**
     * May be null; writeToParcel then writes only -1.
     */
    private com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection$;

    public RestaurantFilterData$FilterCollection$$Parcelable(com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection$) {
        this.filterCollection$ = filterCollection$;
    }

    /**
     * Returns 0 because the data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }


    @Override
    public void writeToParcel(Parcel parcel$, int flags) {
        if (filterCollection$ == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            writefilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(filterCollection$, parcel$, flags);
        }
    }
    /**
     * Writes collapsedView as 0/1, label, the filter list, then sectionType, filterType and
     * filterUIType.
     */
    private void writefilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection, Parcel parcel$, int flags)
    {
        parcel$.writeInt((filterCollection.collapsedView ? 1 : 0));
        parcel$.writeString(filterCollection.label);
        // A null filter list writes -1 instead of a size, so the reader restores null rather than
        // an empty list.
        if (filterCollection.filters == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(filterCollection.filters.size());
            // Each element gets its own marker so null entries keep their place; a list of [f,
            // null] writes 2, 1, f's fields, -1.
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
     * Five values in a fixed order: image, isApplied as 0/1, label, searchKey, searchValue.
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
     * Gives back the wrapped collection, or null if null was wrapped.
     */
    @Override
    public com.valvaro.food.data.RestaurantFilterData.FilterCollection getParcel() {
        return filterCollection$;
    }

    /**
     * Android finds this field by name to turn a Parcel back into the wrapper.
     */
    public final static RestaurantFilterData$FilterCollection$$Parcelable.FilterCollectionParcelCreator CREATOR = new RestaurantFilterData$FilterCollection$$Parcelable.FilterCollectionParcelCreator();
    public static final class FilterCollectionParcelCreator
        implements Parcelable.Creator<RestaurantFilterData$FilterCollection$$Parcelable>
    {


        @Override
        public com.valvaro.food.data.RestaurantFilterData$FilterCollection$$Parcelable createFromParcel(Parcel parcel$) {
            return new RestaurantFilterData$FilterCollection$$Parcelable(parcel$);
        }

        @Override
        public RestaurantFilterData$FilterCollection$$Parcelable[] newArray(int size) {
            return new RestaurantFilterData$FilterCollection$$Parcelable[size];
        }

    }



    @SuppressWarnings("unchecked")
    public RestaurantFilterData$FilterCollection$$Parcelable(Parcel parcel$) {
        // Reads the presence marker; -1 yields null and skips all further reads.
        filterCollection$ = ((parcel$.readInt() == -1) ? null : readfilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(parcel$));
    }

    @SuppressWarnings("unchecked")
    private com.valvaro.food.data.RestaurantFilterData.FilterCollection readfilterCollection$ComValvaroFoodDataRestaurantFilterDataFilterCollection(Parcel parcel$)
    {
        com.valvaro.food.data.RestaurantFilterData.FilterCollection filterCollection;
        // The constructor's empty filters list is overwritten below, so a written -1 count comes
        // back as null.
        filterCollection = new com.valvaro.food.data.RestaurantFilterData.FilterCollection();
        int int0;
        java.util.List<com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter> list;
        int count;
        filterCollection.collapsedView= (parcel$.readInt()== 1);
        filterCollection.label = parcel$.readString();
        int0 = parcel$.readInt();
        list = null;
        count = int0;
        // Only a non-negative count builds a list.
        if (count >= 0) {
            list= (new ArrayList<com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter>());
            int i;
            for (i = 0; i < count; i++) {
                com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter = null;
                // -1 restores a null entry; any other marker reads a full filter.
                filter = ((parcel$.readInt() == -1) ? null : readfilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(parcel$));
                list.add(filter);
            }
        }
        filterCollection.filters = list;
        filterCollection.sectionType = parcel$.readString();
        filterCollection.filterType = parcel$.readString();
        filterCollection.filterUIType = parcel$.readString();
        return filterCollection;
    }

    private com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter readfilter$ComValvaroFoodDataRestaurantFilterDataFilterCollectionFilter(Parcel parcel$) {
        com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter filter = new com.valvaro.food.data.RestaurantFilterData.FilterCollection.Filter();
        filter.image = parcel$.readString();
        // Only 1 reads back as true.
        filter.isApplied = (parcel$.readInt() == 1);
        filter.label = parcel$.readString();
        filter.searchKey = parcel$.readString();
        filter.searchValue = parcel$.readString();
        return filter;
    }
}
