/*
 * Carries one SearchWrapper through an Android Parcel. writeToParcel writes a presence flag and
 * then writeSearchWrapper writes isSelected as an int, operationType, a string list given as its
 * size or -1, and key. The Parcel constructor, reached through CREATOR, reads the flag and then
 * calls readSearchWrapper, which reads the fields back in the same order.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper> {

    /**
     * Android finds this field by its name, so it must stay public, static and named CREATOR.
     */
    public static final SearchWrapperCreator CREATOR = new SearchWrapperCreator();
    /**
     * The wrapped value. It may be null, which goes out as a single -1.
     */
    private FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper searchWrapper;

    public FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        searchWrapper = parcel.readInt() == -1 ? null : readSearchWrapper(parcel);
    }

    /**
     * Stores the reference as given, without a copy.
     */
    public FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable(FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper) {
        searchWrapper = wrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (searchWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSearchWrapper(searchWrapper, parcel, i);
        }
    }

    private FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper readSearchWrapper(Parcel parcel) {
        FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper;
        java.util.ArrayList<String> value;
        wrapper = new FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper();
        // Only 1 reads back as true, and writeSearchWrapper writes 1 or 0.
        wrapper.isSelected = (parcel.readInt() == 1);
        wrapper.operationType = parcel.readString();
        // A negative count gives a null list, and 0 gives an empty one. For example, the sequence
        // 2, "a", "b" reads back as a list of two strings.
        int count = parcel.readInt();
        if (count < 0) {
            value = null;
        } else {
            value = new java.util.ArrayList<String>();
            for (int i = 0; i < count; i++) {
                String s;
                s = parcel.readString();
                value.add(s);
            }
        }
        wrapper.value = value;
        wrapper.key = parcel.readString();
        return wrapper;
    }

    /**
     * Must match readSearchWrapper field for field. The flags argument is never read.
     */
    private void writeSearchWrapper(FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper, Parcel parcel, int i) {
        parcel.writeInt(wrapper.isSelected ? 1 : 0);
        parcel.writeString(wrapper.operationType);
        if (wrapper.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.value.size());
            // Strings are written without per-element flags, because writeString already encodes
            // null.
            for (String s : wrapper.value) {
                parcel.writeString(s);
            }
        }
        parcel.writeString(wrapper.key);
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors in the data.
        return 0;
    }

    @Override
    public FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper getParcel() {
        return searchWrapper;
    }

    public static final class SearchWrapperCreator implements Parcelable.Creator<FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable> {

        @Override
        public FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable[] newArray(int size) {
            // Gives Android an array of empty slots when it unparcels arrays.
            return new FoodRestaurantListingData$CollectionGrid$CollectionItem$SearchWrapper$$Parcelable[size];
        }
    }
}
