/*
 * Carries a DndFeedData by itself through an Android Parcel, using the same field layout that
 * DndFeed$$Parcelable writes for its nested data. The Parcel constructor reads an outer presence
 * int and then calls readdndData. writeToParcel writes that int and then calls writedndData. Both
 * data methods delegate the optional address to the six-string Address pair and must keep one
 * shared order.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Unwrapped through getParcel, as Parceler's ParcelWrapper requires.
 */
public class DndFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<DndFeed.DndFeedData> {
    private DndFeed.DndFeedData dndData;
    /**
     * Found by reflection when the platform reads this Parcelable, so it must keep this name.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * Expects the Parcel to be positioned at the marker that writeToParcel wrote.
     */
    public DndFeed$Data$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        DndFeed.DndFeedData readData;
        if (parcel.readInt() == -1) {
            readData = null;
        } else {
            readData = readdndData(parcel);
        }
        dndData = readData;
    }

    /**
     * Null is accepted and serializes to the -1 marker alone.
     */
    public DndFeed$Data$$Parcelable(DndFeed.DndFeedData dndData) {
        this.dndData = dndData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dndData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writedndData(dndData, parcel, flags);
    }

    /**
     * Reads the fields in this order: id, title, items, address, kind, relatedItems, count,
     * imageUrl and link.
     */
    private DndFeed.DndFeedData readdndData(Parcel parcel) {
        DndFeed.DndFeedData data = new DndFeed.DndFeedData();
        data.id = parcel.readString();
        data.title = parcel.readString();
        FeedModels.FeedItem[] feedItemArray;
        // A negative count restores a null array, a count of 0 restores an empty one, and a count
        // of 2 reads two items.
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            feedItemArray = null;
        } else {
            feedItemArray = new FeedModels.FeedItem[itemCount];
            for (int i = 0; i < itemCount; i++) {
                feedItemArray[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.items = feedItemArray;
        // The presence int comes first; any value other than -1 leads to six address strings.
        data.address = parcel.readInt() == -1 ? null : readFeedImageUrl(parcel);
        // kind has no marker; writeSerializable and readSerializable carry a null kind through as
        // null.
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        FeedModels.FeedItem[] feedItemArray2;
        int relatedCount = parcel.readInt();
        if (relatedCount < 0) {
            feedItemArray2 = null;
        } else {
            feedItemArray2 = new FeedModels.FeedItem[relatedCount];
            for (int i = 0; i < relatedCount; i++) {
                feedItemArray2[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.relatedItems = feedItemArray2;
        data.count = parcel.readInt();
        data.imageUrl = parcel.readString();
        data.link = parcel.readString();
        return data;
    }

    /**
     * Mirror of readdndData, so any added field needs a matching read at the same position.
     */
    private void writedndData(DndFeed.DndFeedData data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        parcel.writeString(data.title);
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            // Writes the array length before the elements so the reader can size the array.
            parcel.writeInt(data.items.length);
            for (FeedModels.FeedItem item : data.items) {
                parcel.writeSerializable(item);
            }
        }
        if (data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFeedImageUrl(data.address, parcel, flags);
        }
        parcel.writeSerializable(data.kind);
        if (data.relatedItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.relatedItems.length);
            for (FeedModels.FeedItem item : data.relatedItems) {
                parcel.writeSerializable(item);
            }
        }
        parcel.writeInt(data.count);
        parcel.writeString(data.imageUrl);
        parcel.writeString(data.link);
    }

    /**
     * Reads exactly six strings, because the presence int has already been consumed by the caller.
     */
    private FeedModels.Address readFeedImageUrl(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.street = parcel.readString();
        address.locality = parcel.readString();
        address.region = parcel.readString();
        address.postalCode = parcel.readString();
        address.country = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    /**
     * Dereferences address directly, so callers check for null before calling.
     */
    private void writeFeedImageUrl(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.street);
        parcel.writeString(address.locality);
        parcel.writeString(address.region);
        parcel.writeString(address.postalCode);
        parcel.writeString(address.country);
        parcel.writeString(address.landmark);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public DndFeed.DndFeedData getParcel() {
        return dndData;
    }

    /**
     * Lets the platform recreate the wrapper and allocate arrays of it.
     */
    public static final class Creator implements
            android.os.Parcelable.Creator<DndFeed$Data$$Parcelable> {
        @Override
        public DndFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new DndFeed$Data$$Parcelable(parcel);
        }

        @Override
        public DndFeed$Data$$Parcelable[] newArray(int size) {
            return new DndFeed$Data$$Parcelable[size];
        }
    }
}
