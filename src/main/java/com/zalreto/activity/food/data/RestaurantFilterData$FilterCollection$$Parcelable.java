/*
 * Lets a single FoodFilter.FilterCollectionData travel inside a Parcel. writeToParcel writes a 1
 * or -1 presence flag, then the collection's scalar fields and its nested cuisine items. The
 * Parcel constructor reads them back in the same order. The layout of each collection is the same
 * one RestaurantFilterData$$Parcelable uses for every element of its list. The
 * readFilterCollection/writeFilterCollection pair and the readFilter/writeFilter pair must each
 * mirror each other value for value.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class RestaurantFilterData$FilterCollection$$Parcelable implements Parcelable, org.parceler.ParcelWrapper {
    private FoodFilter.FilterCollectionData filterCollection;
    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final RestaurantFilterData$FilterCollection$$Parcelable.FilterCollectionCreator CREATOR = new RestaurantFilterData$FilterCollection$$Parcelable.FilterCollectionCreator();

    /**
     * Returns the wrapped collection for ParcelWrapper, or null if null was wrapped.
     */
    public Object getParcel() {
        return this.getFilterCollection();
    }

    public RestaurantFilterData$FilterCollection$$Parcelable(Parcel parcel) {
        // A flag of -1 means a null collection with no body after it.
        this.filterCollection = parcel.readInt() == -1 ? null : this.readFilterCollection(parcel);
    }

    public RestaurantFilterData$FilterCollection$$Parcelable(FoodFilter.FilterCollectionData filterCollection) {
        this.filterCollection = filterCollection;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.filterCollection == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeFilterCollection(this.filterCollection, parcel, flags);
        }

    }
    /**
     * Reads in the order multiSelect, title, cuisines, key, subtitle, type. Any change must be
     * repeated in writeFilterCollection.
     */
    private FoodFilter.FilterCollectionData readFilterCollection(Parcel parcel) {
        FoodFilter.FilterCollectionData filterCollection = new FoodFilter.FilterCollectionData();

        filterCollection.multiSelect = parcel.readInt() == 1;

        filterCollection.title = parcel.readString();
        ArrayList array_cuisines = null;
        int length_cuisines = parcel.readInt();
        // A negative count, which is -1 for a null list, leaves cuisines null. A count of 0 gives
        // an empty list.
        if(length_cuisines >= 0) {
            array_cuisines = new ArrayList();

            for(int i = 0; i < length_cuisines; ++i) {
                // Each element has its own flag. For example, the values 1 followed by a body give
                // an item, while -1 gives a null element.
                array_cuisines.add(parcel.readInt() == -1?null:this.readFilter(parcel));
            }
        }

        filterCollection.cuisines = array_cuisines;
        filterCollection.key = parcel.readString();
        filterCollection.subtitle = parcel.readString();
        filterCollection.type = parcel.readString();
        return filterCollection;

    }

    private FoodFilter.FilterCollectionData.CuisineItem readFilter(Parcel parcel) {

        FoodFilter.FilterCollectionData.CuisineItem cuisineItem = new FoodFilter.FilterCollectionData.CuisineItem();
        cuisineItem.name = parcel.readString();
        // The value is written as 1 or 0, and anything other than 1 reads back as false.
        cuisineItem.selected = parcel.readInt() == 1;
        cuisineItem.id = parcel.readString();
        cuisineItem.imageUrl = parcel.readString();
        cuisineItem.description = parcel.readString();

        return cuisineItem;
    }


    /**
     * Writes the size of cuisines, or -1 when the list is null, then a 1 or -1 flag before each
     * element.
     */
    private void writeFilterCollection(FoodFilter.FilterCollectionData filterCollection, Parcel parcel, int flags) {

        parcel.writeInt(filterCollection.multiSelect?1:0);
        parcel.writeString(filterCollection.title);
        if(filterCollection.cuisines == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(filterCollection.cuisines.size());
            Iterator iterator = filterCollection.cuisines.iterator();

            while(iterator.hasNext()) {
                FoodFilter.FilterCollectionData.CuisineItem array_data = (FoodFilter.FilterCollectionData.CuisineItem)iterator.next();
                if(array_data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeFilter(array_data, parcel, flags);
                }
            }
        }
        parcel.writeString(filterCollection.key);
        parcel.writeString(filterCollection.subtitle);
        parcel.writeString(filterCollection.type);

    }
    /**
     * Writes name, selected, id, imageUrl and description in the order readFilter expects.
     */
    private void writeFilter(FoodFilter.FilterCollectionData.CuisineItem cuisineItem, Parcel parcel, int flags) {

        parcel.writeString(cuisineItem.name);
        parcel.writeInt(cuisineItem.selected ? 1 : 0);
        parcel.writeString(cuisineItem.id);
        parcel.writeString(cuisineItem.imageUrl);
        parcel.writeString(cuisineItem.description);

    }
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public FoodFilter.FilterCollectionData getFilterCollection() {
        return this.filterCollection;
    }

    public static final class FilterCollectionCreator implements Creator<RestaurantFilterData$FilterCollection$$Parcelable> {
        public FilterCollectionCreator() {
        }

        public RestaurantFilterData$FilterCollection$$Parcelable createFromParcel(Parcel undefinedParcel) {
            return new RestaurantFilterData$FilterCollection$$Parcelable(undefinedParcel);
        }

        public RestaurantFilterData$FilterCollection$$Parcelable[] newArray(int size) {
            return new RestaurantFilterData$FilterCollection$$Parcelable[size];
        }
    }
}
