/*
 * Wraps a DealOfDayFeedData on its own for Parcel transport, writing the data body in the same
 * layout that DealOfDayFeed$$Parcelable uses for its nested data field. The Parcel constructor
 * reads a null marker and then calls readdealOfDayData. That method reads scalars and strings, two
 * optional Address blocks through readFeedImageUrl, and two length-prefixed arrays of serialized
 * items. writeToParcel runs the mirror path through writedealOfDayData and writeFeedImageUrl, and
 * both sides must keep the same field order.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * getParcel hands back the wrapped data after unparceling, as Parceler's ParcelWrapper requires.
 */
public class DealOfDayFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<DealOfDayFeed.DealOfDayFeedData> {
    private DealOfDayFeed.DealOfDayFeedData dealOfDayData;
    /**
     * The platform looks this field up by reflection under this exact name when it reads a
     * Parcelable.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * Assumes the Parcel is positioned at the marker that writeToParcel wrote.
     */
    public DealOfDayFeed$Data$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        DealOfDayFeed.DealOfDayFeedData readData;
        if (parcel.readInt() == -1) {
            readData = null;
        } else {
            readData = readdealOfDayData(parcel);
        }
        dealOfDayData = readData;
    }

    /**
     * A null value is allowed and is written out as the -1 marker only.
     */
    public DealOfDayFeed$Data$$Parcelable(DealOfDayFeed.DealOfDayFeedData dealOfDayData) {
        this.dealOfDayData = dealOfDayData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dealOfDayData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writedealOfDayData(dealOfDayData, parcel, flags);
    }

    /**
     * Reads the fields in this order: id, priority, name, venue, title, description, status,
     * category, subtitle, items, address, kind, relatedItems, count, imageUrl and link.
     */
    private DealOfDayFeed.DealOfDayFeedData readdealOfDayData(Parcel parcel) {
        DealOfDayFeed.DealOfDayFeedData data = new DealOfDayFeed.DealOfDayFeedData();
        data.id = parcel.readString();
        data.priority = parcel.readInt();
        data.name = parcel.readString();
        // venue and address each carry their own presence int before their six strings, so a null
        // venue takes up a single int.
        data.venue = parcel.readInt() == -1 ? null : readFeedImageUrl(parcel);
        data.title = parcel.readString();
        data.description = parcel.readString();
        data.status = parcel.readString();
        data.category = parcel.readString();
        data.subtitle = parcel.readString();
        FeedModels.FeedItem[] feedItemArray;
        // A negative length means the array was null; a length of 0 yields an empty, non-null
        // array.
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
        data.address = parcel.readInt() == -1 ? null : readFeedImageUrl(parcel);
        // kind sits between address and relatedItems; moving its write without moving its read
        // misaligns the rest of the block.
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        FeedModels.FeedItem[] feedItemArray2;
        int relatedCount = parcel.readInt();
        if (relatedCount < 0) {
            feedItemArray2 = null;
        } else {
            feedItemArray2 = new FeedModels.FeedItem[relatedCount];
            for (int i = 0; i < relatedCount; i++) {
                // Each element is deserialized on its own and cast, so an entry that is not a
                // FeedItem throws ClassCastException.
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
     * Mirror of readdealOfDayData, so the two must be changed together.
     */
    private void writedealOfDayData(DealOfDayFeed.DealOfDayFeedData data, Parcel parcel, int flags) {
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
            // For example, an items array of length 2 writes 2 followed by two serialized objects,
            // while a null array writes just -1.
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
     * Reads exactly six strings with no marker, because the caller has already consumed the
     * presence int.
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
     * Dereferences address directly, so callers guard against null and write the marker before
     * calling.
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
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public DealOfDayFeed.DealOfDayFeedData getParcel() {
        return dealOfDayData;
    }

    /**
     * newArray lets the platform build typed arrays when it reads arrays of this wrapper.
     */
    public static final class Creator implements
            android.os.Parcelable.Creator<DealOfDayFeed$Data$$Parcelable> {
        @Override
        public DealOfDayFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new DealOfDayFeed$Data$$Parcelable(parcel);
        }

        @Override
        public DealOfDayFeed$Data$$Parcelable[] newArray(int size) {
            return new DealOfDayFeed$Data$$Parcelable[size];
        }
    }
}
