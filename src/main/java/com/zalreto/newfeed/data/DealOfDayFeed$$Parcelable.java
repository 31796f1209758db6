/*
 * Wraps a DealOfDayFeed so it can travel in an Android Parcel, flattening it into a fixed sequence
 * of primitive writes and rebuilding it by reading the same sequence back. The Parcel constructor
 * and writeToParcel each handle the outer null marker, then hand off to a private read/write pair
 * for the feed, which delegates its nested data object and that object's two Address fields to
 * further pairs. Every read method must consume values in exactly the order its matching write
 * method produced them, because the Parcel stores values without names.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Implements both the platform Parcelable contract and Parceler's ParcelWrapper, so callers can
 * take the feed back out through getParcel after it has been unparceled.
 */
public class DealOfDayFeed$$Parcelable implements Parcelable, ParcelWrapper<DealOfDayFeed> {
    private DealOfDayFeed dealOfDayFeed;
    /**
     * The platform finds this public static field by reflection when unparceling, so it must keep
     * this name and stay public.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * Called through CREATOR; it expects the Parcel to be positioned at the marker that
     * writeToParcel wrote.
     */
    public DealOfDayFeed$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        DealOfDayFeed readFeed;
        if (parcel.readInt() == -1) {
            readFeed = null;
        } else {
            readFeed = readdealOfDayFeed(parcel);
        }
        dealOfDayFeed = readFeed;
    }

    /**
     * Wraps an existing feed for writing; a null feed is accepted and is written as the -1 marker
     * alone.
     */
    public DealOfDayFeed$$Parcelable(DealOfDayFeed dealOfDayFeed) {
        this.dealOfDayFeed = dealOfDayFeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dealOfDayFeed == null) {
            parcel.writeInt(-1);
            return;
        }
        // The reader treats any value other than -1 as present, and 1 is the value written here.
        parcel.writeInt(1);
        writedealOfDayFeed(dealOfDayFeed, parcel, flags);
    }

    /**
     * Reads the data marker and body, then type, page and total, then updatedAt as a long. For
     * example, a feed with null data, type "x", page 2 and total 40 is read back as -1, "x", 2, 40
     * and then the long.
     */
    private DealOfDayFeed readdealOfDayFeed(Parcel parcel) {
        DealOfDayFeed feed = new DealOfDayFeed();
        // The presence int must be read before the data body; reading it at any other point shifts
        // every later field.
        feed.data = parcel.readInt() == -1 ? null : readdealOfDayFeedData(parcel);
        feed.type = parcel.readString();
        feed.page = parcel.readInt();
        feed.total = parcel.readInt();
        feed.updatedAt = parcel.readLong();
        return feed;
    }

    /**
     * Mirror of readdealOfDayFeed; any field added or reordered here needs the same change there.
     */
    private void writedealOfDayFeed(DealOfDayFeed feed, Parcel parcel, int flags) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writedealOfDayFeedData(feed.data, parcel, flags);
        }
        parcel.writeString(feed.type);
        parcel.writeInt(feed.page);
        parcel.writeInt(feed.total);
        parcel.writeLong(feed.updatedAt);
    }

    /**
     * Reads the nested data block: id, priority and name, then venue, five strings, the items
     * array, address, kind, relatedItems, and finally count, imageUrl and link.
     */
    private DealOfDayFeed.DealOfDayFeedData readdealOfDayFeedData(Parcel parcel) {
        DealOfDayFeed.DealOfDayFeedData data = new DealOfDayFeed.DealOfDayFeedData();
        data.id = parcel.readString();
        data.priority = parcel.readInt();
        data.name = parcel.readString();
        data.venue = parcel.readInt() == -1 ? null : readFeedImageUrl(parcel);
        data.title = parcel.readString();
        data.description = parcel.readString();
        data.status = parcel.readString();
        data.category = parcel.readString();
        data.subtitle = parcel.readString();
        FeedModels.FeedItem[] feedItemArray;
        // The array length doubles as the null marker: -1 gives a null array, 0 gives an empty
        // non-null array, and 3 reads three serialized items.
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            feedItemArray = null;
        } else {
            feedItemArray = new FeedModels.FeedItem[itemCount];
            for (int i = 0; i < itemCount; i++) {
                // readSerializable returns a plain Serializable, so an entry that is not a
                // FeedItem throws ClassCastException here.
                feedItemArray[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.items = feedItemArray;
        data.address = parcel.readInt() == -1 ? null : readFeedImageUrl(parcel);
        // kind is written with writeSerializable and has no separate marker, so a null kind comes
        // back as null.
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
     * Writes the nested data block in the exact order readdealOfDayFeedData expects.
     */
    private void writedealOfDayFeedData(DealOfDayFeed.DealOfDayFeedData data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        parcel.writeInt(data.priority);
        parcel.writeString(data.name);
        if (data.venue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFeedImageUrl(data.venue, parcel, flags);
        }
        parcel.writeString(data.title);
        parcel.writeString(data.description);
        parcel.writeString(data.status);
        parcel.writeString(data.category);
        parcel.writeString(data.subtitle);
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            // The length is written before the elements so the reader can size the array; for
            // example, two items write 2, item, item.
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
     * Reads the six Address strings in a fixed order and has no null marker of its own, so each
     * caller reads the presence int first.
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
     * Dereferences address directly, so callers check for null and write -1 or 1 before calling,
     * as the data writer does for venue and address.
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
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public DealOfDayFeed getParcel() {
        return dealOfDayFeed;
    }

    /**
     * Factory the platform uses to rebuild wrappers and to allocate typed arrays of them.
     */
    public static final class Creator implements
            android.os.Parcelable.Creator<DealOfDayFeed$$Parcelable> {
        @Override
        public DealOfDayFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new DealOfDayFeed$$Parcelable(parcel);
        }

        @Override
        public DealOfDayFeed$$Parcelable[] newArray(int size) {
            return new DealOfDayFeed$$Parcelable[size];
        }
    }
}
