/*
 * Carries a DndFeed through an Android Parcel by writing its fields as an ordered stream of ints,
 * strings, longs and serializable objects, and reading them back in the same order. The
 * constructor that takes a Parcel and writeToParcel each deal with a leading null marker and then
 * call readdndFeed or writedndFeed. Those methods hand the nested data object to readdndData and
 * writedndData, which in turn use readFeedImageUrl and writeFeedImageUrl for the optional address.
 * A change to the order on either side must be made on the other side too.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parceler's ParcelWrapper side exposes the rebuilt feed through getParcel.
 */
public class DndFeed$$Parcelable implements Parcelable, ParcelWrapper<DndFeed> {
    private DndFeed dndFeed;
    /**
     * The platform needs this public static CREATOR to unparcel the wrapper.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * Reached through CREATOR.createFromParcel, with the Parcel positioned at the outer marker.
     */
    public DndFeed$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        DndFeed readFeed;
        if (parcel.readInt() == -1) {
            readFeed = null;
        } else {
            readFeed = readdndFeed(parcel);
        }
        dndFeed = readFeed;
    }

    /**
     * Wraps a feed for writing; null is allowed and produces only the -1 marker.
     */
    public DndFeed$$Parcelable(DndFeed dndFeed) {
        this.dndFeed = dndFeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dndFeed == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writedndFeed(dndFeed, parcel, flags);
    }

    /**
     * Reads the data marker and block, then type, page, total and updatedAt, matching the order in
     * writedndFeed.
     */
    private DndFeed readdndFeed(Parcel parcel) {
        DndFeed feed = new DndFeed();
        // The presence int is consumed before the data block, so it must stay the first read in
        // this method.
        feed.data = parcel.readInt() == -1 ? null : readdndData(parcel);
        feed.type = parcel.readString();
        feed.page = parcel.readInt();
        feed.total = parcel.readInt();
        // updatedAt is stored as a long, so it must be read with readLong to stay aligned with
        // writeLong.
        feed.updatedAt = parcel.readLong();
        return feed;
    }

    /**
     * Mirror of readdndFeed; reordering one without the other corrupts every field that follows.
     */
    private void writedndFeed(DndFeed feed, Parcel parcel, int flags) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writedndData(feed.data, parcel, flags);
        }
        parcel.writeString(feed.type);
        parcel.writeInt(feed.page);
        parcel.writeInt(feed.total);
        parcel.writeLong(feed.updatedAt);
    }

    /**
     * Reads a shorter block than the deal data: id and title, the items array, address, kind,
     * relatedItems, then count, imageUrl and link.
     */
    private DndFeed.DndFeedData readdndData(Parcel parcel) {
        DndFeed.DndFeedData data = new DndFeed.DndFeedData();
        data.id = parcel.readString();
        data.title = parcel.readString();
        FeedModels.FeedItem[] feedItemArray;
        // The length is also the null flag: -1 gives null, 0 gives an empty array, and 4 reads
        // four serialized items.
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            feedItemArray = null;
        } else {
            feedItemArray = new FeedModels.FeedItem[itemCount];
            for (int i = 0; i < itemCount; i++) {
                // The cast throws ClassCastException if a stored object is not a FeedItem.
                feedItemArray[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.items = feedItemArray;
        // The address is present only if the preceding int is not -1, and it then occupies six
        // strings.
        data.address = parcel.readInt() == -1 ? null : readFeedImageUrl(parcel);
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
     * Writes the same order readdndData reads, with a length or presence int in front of each
     * optional part.
     */
    private void writedndData(DndFeed.DndFeedData data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        parcel.writeString(data.title);
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            // For example, three items write 3 and then three serialized objects.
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
     * Reads six strings with no marker, so callers must already have read the presence int.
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
     * Called only after the caller has written the presence int and checked address for null.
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
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public DndFeed getParcel() {
        return dndFeed;
    }

    /**
     * Factory the platform uses to build single wrappers and typed arrays of them.
     */
    public static final class Creator implements android.os.Parcelable.Creator<DndFeed$$Parcelable> {
        @Override
        public DndFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new DndFeed$$Parcelable(parcel);
        }

        @Override
        public DndFeed$$Parcelable[] newArray(int size) {
            return new DndFeed$$Parcelable[size];
        }
    }
}
