/*
 * Lets a FoodFilter travel inside an Android Parcel. writeToParcel writes a presence flag and then
 * the filter's collections, each collection's fields and each collection's cuisine items. The
 * Parcel constructor reads them back in exactly the same order through readData,
 * readFilterCollection and readFilter. A Parcel stores no field names, so each read method must
 * mirror its write method value for value. Null objects are marked -1 and present ones 1. A null
 * list is written as -1 in place of its size, so null and empty lists come back as they went in.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class RestaurantFilterData$$Parcelable implements Parcelable, org.parceler.ParcelWrapper {
    private FoodFilter data;
    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR. This one
     * sends each rebuild to the Parcel constructor.
     */
    public static final RestaurantFilterData$$Parcelable.DataCreator CREATOR = new RestaurantFilterData$$Parcelable.DataCreator();

    /**
     * Used by org.parceler's ParcelWrapper to unwrap the object. The result is the wrapped
     * FoodFilter, which is null if null was wrapped.
     */
    public Object getParcel() {
        return this.getData();
    }

    public RestaurantFilterData$$Parcelable(Parcel parcel) {
        // Reads the leading flag from writeToParcel. A value of -1 means the filter was null and
        // nothing else follows; any other value means a FoodFilter body follows.
        this.data = parcel.readInt() == -1 ? null : this.readData(parcel);
    }

    public RestaurantFilterData$$Parcelable(FoodFilter data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeData(this.data, parcel, flags);
        }

    }

    /**
     * Reads the collection count first. A negative count, which is the -1 written for a null list,
     * leaves filterCollections null. For example, a count of 2 followed by flags 1 and -1 gives a
     * two-element list holding one collection and one null.
     */
    private FoodFilter readData(Parcel parcel) {
        FoodFilter foodFilter = new FoodFilter();
        int length_data = parcel.readInt();
        ArrayList array_data = null;
        if(length_data >= 0) {
            array_data = new ArrayList();

            for(int i = 0; i < length_data; ++i) {
                array_data.add(parcel.readInt() == -1?null:this.readFilterCollection(parcel));
            }
        }

        foodFilter.filterCollections = array_data;
        return foodFilter;
    }

    private FoodFilter.FilterCollectionData readFilterCollection(Parcel parcel) {
        FoodFilter.FilterCollectionData filterCollection = new FoodFilter.FilterCollectionData();

        // Booleans travel as 1 or 0, and any stored value other than 1 reads back as false.
        filterCollection.multiSelect = parcel.readInt() == 1;

        // The reads go multiSelect, title, cuisines, key, subtitle, then type. This order must
        // match writeFilterCollection exactly, or every later value is read into the wrong field.
        filterCollection.title = parcel.readString();
        ArrayList array_cuisines = null;
        int length_cuisines = parcel.readInt();
        if(length_cuisines >= 0) {
            array_cuisines = new ArrayList();

            for(int i = 0; i < length_cuisines; ++i) {
                array_cuisines.add(parcel.readInt() == -1?null:this.readFilter(parcel));
            }
        }

        filterCollection.cuisines = array_cuisines;
        filterCollection.key = parcel.readString();
        filterCollection.subtitle = parcel.readString();
        filterCollection.type = parcel.readString();
        return filterCollection;

    }

    /**
     * Reads five values in the order name, selected, id, imageUrl, description, which is the order
     * writeFilter uses.
     */
    private FoodFilter.FilterCollectionData.CuisineItem readFilter(Parcel parcel) {

        FoodFilter.FilterCollectionData.CuisineItem cuisineItem = new FoodFilter.FilterCollectionData.CuisineItem();
        cuisineItem.name = parcel.readString();
        cuisineItem.selected = parcel.readInt() == 1;
        cuisineItem.id = parcel.readString();
        cuisineItem.imageUrl = parcel.readString();
        cuisineItem.description = parcel.readString();
        return cuisineItem;
    }


    /**
     * Writes -1 alone for a null list. Otherwise it writes the size, then for each element a flag
     * (-1 for null, 1 for present) followed by that element's fields.
     */
    private void writeData(FoodFilter data, Parcel parcel, int flags) {
        if(data.filterCollections == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.filterCollections.size());
            Iterator iterator = data.filterCollections.iterator();

            while(iterator.hasNext()) {
                FoodFilter.FilterCollectionData array_data = (FoodFilter.FilterCollectionData)iterator.next();
                if(array_data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeFilterCollection(array_data, parcel, flags);
                }
            }
        }

    }

    /**
     * Lays out one collection. The cuisines list uses the same scheme of size or -1, then a flag
     * per element.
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
     * Must stay in step with readFilter, field for field.
     */
    private void writeFilter(FoodFilter.FilterCollectionData.CuisineItem cuisineItem, Parcel parcel, int flags) {

        parcel.writeString(cuisineItem.name);
        parcel.writeInt(cuisineItem.selected ? 1 : 0);
        parcel.writeString(cuisineItem.id);
        parcel.writeString(cuisineItem.imageUrl);
        parcel.writeString(cuisineItem.description);

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public FoodFilter getData() {
        return this.data;
    }

    /**
     * Factory that CREATOR exposes to Android for single objects and arrays.
     */
    public static final class DataCreator implements Creator<RestaurantFilterData$$Parcelable> {
        public DataCreator() {
        }

        public RestaurantFilterData$$Parcelable createFromParcel(Parcel parcel) {
            return new RestaurantFilterData$$Parcelable(parcel);
        }

        /**
         * Makes an array of the given size whose slots are all null.
         */
        public RestaurantFilterData$$Parcelable[] newArray(int size) {
            return new RestaurantFilterData$$Parcelable[size];
        }
    }
}
