/*
 * Carries a CollectionGrid through an Android Parcel by writing and reading its fields in one
 * fixed order. writeToParcel writes a presence flag, then writeCollectionGrid walks the grid's
 * item list, each item's image URLs and search wrappers, and its nested child items. The Parcel
 * constructor, reached through CREATOR, reads the same sequence back using the matching read
 * methods. A list goes out as its size, or -1 for null, and each element is preceded by 1 or -1.
 * The Parcel holds no field names, so every read method must stay in step with its write method,
 * field by field.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$CollectionGrid$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.CollectionGrid> {

    /**
     * Android finds this field by its name when it unparcels, so it has to stay public, static and
     * named CREATOR.
     */
    public static final CollectionGridCreator CREATOR = new CollectionGridCreator();
    /**
     * The wrapped grid. It may be null, which goes out as a single -1. getParcel returns it
     * unchanged.
     */
    private FoodRestaurantListingData.CollectionGrid collectionGrid;

    /**
     * Only -1 means null. Any other flag value, and writeToParcel writes 1, means a grid body
     * follows.
     */
    public FoodRestaurantListingData$CollectionGrid$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        collectionGrid = parcel.readInt() == -1 ? null : readCollectionGrid(parcel);
    }

    /**
     * Stores the given reference for a later writeToParcel. No copy is made, so changes to the
     * grid before writing are included.
     */
    public FoodRestaurantListingData$CollectionGrid$$Parcelable(FoodRestaurantListingData.CollectionGrid grid) {
        collectionGrid = grid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This flag is the first int that the Parcel constructor reads, so the two must agree on
        // -1 and 1.
        if (collectionGrid == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCollectionGrid(collectionGrid, parcel, i);
        }
    }

    /**
     * Reads in the same order that writeCollectionGrid writes: viewType, the item list, then type.
     */
    private FoodRestaurantListingData.CollectionGrid readCollectionGrid(Parcel parcel) {
        FoodRestaurantListingData.CollectionGrid grid;
        java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem> collectionItems;
        grid = new FoodRestaurantListingData.CollectionGrid();
        grid.viewType = parcel.readString();
        // A negative count gives back a null list and 0 gives an empty list, so null and empty
        // stay distinct after the round trip.
        int count = parcel.readInt();
        if (count < 0) {
            collectionItems = null;
        } else {
            collectionItems = new java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem>();
            for (int i = 0; i < count; i++) {
                FoodRestaurantListingData.CollectionGrid.CollectionItem item;
                // Each element has its own flag, so a null entry keeps its position in the list.
                if (parcel.readInt() == -1) {
                    item = null;
                } else {
                    item = readCollectionItem(parcel);
                }
                collectionItems.add(item);
            }
        }
        grid.collectionItems = collectionItems;
        grid.type = parcel.readString();
        return grid;
    }

    /**
     * Reads gridName, gridType, the image URL, deeplink, name, the search wrappers, id and then
     * the children, which is exactly the order writeCollectionItem uses.
     */
    private FoodRestaurantListingData.CollectionGrid.CollectionItem readCollectionItem(Parcel parcel) {
        java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem> childItems;
        java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper> searchWrappers;
        FoodRestaurantListingData.CollectionGrid.CollectionItem item;
        item = new FoodRestaurantListingData.CollectionGrid.CollectionItem();
        item.gridName = parcel.readString();
        // gridType is a primitive int, so it is read with no null flag before it.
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
        if (searchWrapperCount < 0) {
            searchWrappers = null;
        } else {
            searchWrappers = new java.util.ArrayList<FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper>();
            for (int i = 0; i < searchWrapperCount; i++) {
                FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper wrapper;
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
        // Child items nest to any depth. For example, an item with two children that have no
        // children of their own reads 2, then 1, a child body ending in count 0, then 1 and a
        // second child body ending in 0.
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
                    // This recursion mirrors the recursion in writeCollectionItem. Each nested
                    // level adds a stack frame.
                    child = readCollectionItem(parcel);
                }
                childItems.add(child);
            }
        }
        item.childItems = childItems;
        return item;
    }

    /**
     * The six density strings come in a fixed, non-alphabetical order that writeImageUrl must
     * match. Null strings are handled by Parcel's own string encoding.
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
        // The boolean is stored as an int. Only 1 reads back as true.
        wrapper.isSelected = (parcel.readInt() == 1);
        wrapper.operationType = parcel.readString();
        // String elements carry no per-element flag, because readString already restores null
        // strings itself.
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
     * Writes the grid body after the presence flag that writeToParcel has written. The flags
     * argument is passed down but never read.
     */
    private void writeCollectionGrid(FoodRestaurantListingData.CollectionGrid grid, Parcel parcel, int i) {
        parcel.writeString(grid.viewType);
        if (grid.collectionItems == null) {
            parcel.writeInt(-1);
        } else {
            // For example, a list of three items whose second item is null writes 3, then 1 and a
            // body, then -1, then 1 and a body.
            parcel.writeInt(grid.collectionItems.size());
            for (FoodRestaurantListingData.CollectionGrid.CollectionItem item : grid.collectionItems) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCollectionItem(item, parcel, i);
                }
            }
        }
        parcel.writeString(grid.type);
    }

    /**
     * Must write the fields in the same order that readCollectionItem reads them. Adding a field
     * means adding it at the same spot on both sides.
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
        // A null child list becomes -1, which the reader turns back into null and not into an
        // empty list.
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
     * Uses the same density order as readImageUrl. The url argument must not be null, which
     * writeCollectionItem checks before calling.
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
        // The boolean is encoded as 1 or 0, and the reader tests for 1.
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
        // Returns 0 because the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public FoodRestaurantListingData.CollectionGrid getParcel() {
        return collectionGrid;
    }

    public static final class CollectionGridCreator implements Parcelable.Creator<FoodRestaurantListingData$CollectionGrid$$Parcelable> {

        @Override
        public FoodRestaurantListingData$CollectionGrid$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantListingData$CollectionGrid$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantListingData$CollectionGrid$$Parcelable[] newArray(int size) {
            // Creates an array of empty slots for Android to fill when it unparcels arrays of this
            // wrapper.
            return new FoodRestaurantListingData$CollectionGrid$$Parcelable[size];
        }
    }
}
