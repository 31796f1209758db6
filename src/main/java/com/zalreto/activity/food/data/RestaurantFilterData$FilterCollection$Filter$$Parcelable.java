/*
 * Lets a single FoodFilter.FilterCollectionData.CuisineItem travel inside a Parcel. writeToParcel
 * writes a presence flag, 1 or -1, followed by the item's five fields. The Parcel constructor
 * reads the flag and, when it is not -1, calls readFilter to read the same five values back in the
 * same order. The layout matches the item bodies that the collection and filter wrappers write.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RestaurantFilterData$FilterCollection$Filter$$Parcelable implements Parcelable, org.parceler.ParcelWrapper {
    private FoodFilter.FilterCollectionData.CuisineItem filter;
    /**
     * This static CREATOR field is the entry point Android uses to rebuild the wrapper.
     */
    public static final RestaurantFilterData$FilterCollection$Filter$$Parcelable.FilterCreator CREATOR = new RestaurantFilterData$FilterCollection$Filter$$Parcelable.FilterCreator();

    public Object getParcel() {
        return this.getFilter();
    }

    public RestaurantFilterData$FilterCollection$Filter$$Parcelable(Parcel parcel) {
        // A flag of -1 means a null item with nothing after it.
        this.filter = parcel.readInt() == -1 ? null : this.readFilter(parcel);
    }

    public RestaurantFilterData$FilterCollection$Filter$$Parcelable(FoodFilter.FilterCollectionData.CuisineItem filter) {
        this.filter = filter;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.filter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeFilter(this.filter, parcel, flags);
        }

    }
    /**
     * Reads name, selected, id, imageUrl and description in the order writeFilter wrote them.
     * selected is true only when the stored int is 1.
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
     * Changing the order or the number of values here without changing readFilter would shift
     * every later read.
     */
    private void writeFilter(FoodFilter.FilterCollectionData.CuisineItem cuisineItem, Parcel parcel, int flags) {

        parcel.writeString(cuisineItem.name);
        parcel.writeInt(cuisineItem.selected ? 1 : 0);
        parcel.writeString(cuisineItem.id);
        parcel.writeString(cuisineItem.imageUrl);
        parcel.writeString(cuisineItem.description);

    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public FoodFilter.FilterCollectionData.CuisineItem getFilter() {
        return this.filter;
    }

    /**
     * Factory exposed through CREATOR. newArray returns an array whose slots are all null.
     */
    public static final class FilterCreator implements Creator<RestaurantFilterData$FilterCollection$Filter$$Parcelable> {
        public FilterCreator() {
        }

        public RestaurantFilterData$FilterCollection$Filter$$Parcelable createFromParcel(Parcel undefinedParcel) {
            return new RestaurantFilterData$FilterCollection$Filter$$Parcelable(undefinedParcel);
        }

        public RestaurantFilterData$FilterCollection$Filter$$Parcelable[] newArray(int size) {
            return new RestaurantFilterData$FilterCollection$Filter$$Parcelable[size];
        }
    }
}
