/*
 * Carries a single CollectionItem, with its image URLs, search wrappers and nested child items,
 * through an Android Parcel. writeToParcel writes a presence flag and then calls
 * writeCollectionItem, which calls writeImageUrl, writeSearchWrapper and itself for each child.
 * The Parcel constructor, reached through CREATOR, reverses this path with the read methods. Each
 * nullable object or list is preceded by a 1 or a size, or by -1 for null. Read and write must
 * keep the same field order, because the Parcel is just a flat sequence of values.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.CollectionGrid.CollectionItem> {

    /**
     * Android finds this field by its name when it unparcels, so its name and modifiers must stay
     * as they are.
     */
    public static final CollectionItemCreator CREATOR = new CollectionItemCreator();
    /**
     * The wrapped item. It may be null, which goes out as a single -1.
     */
    private FoodRestaurantListingData.CollectionGrid.CollectionItem collectionItem;

    /**
     * Only -1 means null. writeToParcel writes 1 before a body.
     */
    public FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        collectionItem = parcel.readInt() == -1 ? null : readCollectionItem(parcel);
    }

    /**
     * Keeps the given reference without copying it. Its fields are read only when writeToParcel
     * runs.
     */
    public FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable(FoodRestaurantListingData.CollectionGrid.CollectionItem item) {
        collectionItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads this flag first.
        if (collectionItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCollectionItem(collectionItem, parcel, i);
        }
    }

    /**
     * Reads gridName, gridType, the image URL, deeplink, name, the search wrappers, id and then
     * the children, matching writeCollectionItem step by step.
     */
    private FoodRestaurantListingData.CollectionGrid.CollectionItem readCollectionItem(Parcel parcel) {
        java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem> childItems;
        java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper> searchWrappers;
        FoodRestaurantListingData.CollectionGrid.CollectionItem item;
        item = new FoodRestaurantListingData.CollectionGrid.CollectionItem();
        item.gridName = parcel.readString();
        // gridType is a primitive int and has no null flag.
        item.gridType = parcel.readInt();
        Feed.ImageUrl imageUrl;
        if (parcel.readInt() == -1) {
            imageUrl = null;
        } else {
            imageUrl = readImageUrl(parcel);
        }
        item.imageUrl = imageUrl;
        item.deeplink = parcel.readString();
        item.name = parcel.readString();
        int searchWrapperCount = parcel.readInt();
        // A negative count restores a null list. A count of 0 gives an empty list.
        if (searchWrapperCount < 0) {
            searchWrappers = null;
        } else {
            searchWrappers = new java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper>();
            for (int i = 0; i < searchWrapperCount; i++) {
                FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper;
                // Each wrapper has its own flag, so a null entry keeps its slot.
                if (parcel.readInt() == -1) {
                    wrapper = null;
                } else {
                    wrapper = readSearchWrapper(parcel);
                }
                searchWrappers.add(wrapper);
            }
        }
        item.searchWrapper = searchWrappers;
        item.id = parcel.readString();
        // For example, a count of 1, then flag 1 and a child body whose own count is -1, gives one
        // child whose childItems list is null.
        int childCount = parcel.readInt();
        if (childCount < 0) {
            childItems = null;
        } else {
            childItems = new java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem>();
            for (int i = 0; i < childCount; i++) {
                FoodRestaurantListingData.CollectionGrid.CollectionItem child;
                if (parcel.readInt() == -1) {
                    child = null;
                } else {
                    // Calls itself for nested children, the mirror of the recursion in
                    // writeCollectionItem.
                    child = readCollectionItem(parcel);
                }
                childItems.add(child);
            }
        }
        item.childItems = childItems;
        return item;
    }

    /**
     * The six density strings come in a fixed order that writeImageUrl also uses.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel) {
        Feed.ImageUrl url;
        url = new Feed.ImageUrl();
        url.xxxhdpi = parcel.readString();
        url.ldpi = parcel.readString();
        url.mdpi = parcel.readString();
        url.xxhdpi = parcel.readString();
        url.hdpi = parcel.readString();
        url.xhdpi = parcel.readString();
        return url;
    }

    private FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper readSearchWrapper(Parcel parcel) {
        FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper;
        java.util.ArrayList<String> value;
        wrapper = new FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper();
        // Only an int of 1 reads back as true.
        wrapper.isSelected = (parcel.readInt() == 1);
        wrapper.operationType = parcel.readString();
        // The strings have no per-element flags, because readString restores null strings itself.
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
     * Writes a body that readCollectionItem can rebuild. Changing any field here requires the same
     * change on the read side.
     */
    private void writeCollectionItem(FoodRestaurantListingData.CollectionGrid.CollectionItem item, Parcel parcel, int i) {
        parcel.writeString(item.gridName);
        parcel.writeInt(item.gridType);
        if (item.imageUrl == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImageUrl(item.imageUrl, parcel, i);
        }
        parcel.writeString(item.deeplink);
        parcel.writeString(item.name);
        if (item.searchWrapper == null) {
            parcel.writeInt(-1);
        } else {
            // Writes the size and then a 1 or -1 flag for each entry. For example, a list of one
            // null wrapper writes 1 and then -1.
            parcel.writeInt(item.searchWrapper.size());
            for (FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper : item.searchWrapper) {
                if (wrapper == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSearchWrapper(wrapper, parcel, i);
                }
            }
        }
        parcel.writeString(item.id);
        // Writing -1 for a null list keeps null apart from an empty list, which writes 0.
        if (item.childItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.childItems.size());
            for (FoodRestaurantListingData.CollectionGrid.CollectionItem child : item.childItems) {
                if (child == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCollectionItem(child, parcel, i);
                }
            }
        }
    }

    /**
     * The caller checks that url is not null before calling. The string order must match
     * readImageUrl.
     */
    private void writeImageUrl(Feed.ImageUrl url, Parcel parcel, int i) {
        parcel.writeString(url.xxxhdpi);
        parcel.writeString(url.ldpi);
        parcel.writeString(url.mdpi);
        parcel.writeString(url.xxhdpi);
        parcel.writeString(url.hdpi);
        parcel.writeString(url.xhdpi);
    }

    private void writeSearchWrapper(FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper, Parcel parcel, int i) {
        // The boolean is stored as 1 or 0.
        parcel.writeInt(wrapper.isSelected ? 1 : 0);
        parcel.writeString(wrapper.operationType);
        if (wrapper.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.value.size());
            for (String s : wrapper.value) {
                parcel.writeString(s);
            }
        }
        parcel.writeString(wrapper.key);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the data holds no file descriptors.
        return 0;
    }

    @Override
    public FoodRestaurantListingData.CollectionGrid.CollectionItem getParcel() {
        return collectionItem;
    }

    public static final class CollectionItemCreator implements Parcelable.Creator<FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable> {

        @Override
        public FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable[] newArray(int size) {
            // Gives Android an array of empty slots when it unparcels arrays.
            return new FoodRestaurantListingData$CollectionGrid$CollectionItem$$Parcelable[size];
        }
    }
}
