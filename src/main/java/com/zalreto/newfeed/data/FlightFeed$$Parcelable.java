/*
 * Wraps a FlightFeed for an Android Parcel, flattening the feed, its nested Data, and Data's
 * origin, destination and PNR status into one sequential stream. writeToParcel descends through
 * writeFlightFeed, writeFlightFeedData, writeLocation and writePnrFeedStatus. The Parcel
 * constructor, reached through CREATOR, mirrors that descent with the matching read helpers. A
 * Parcel carries no field names, so each reader must consume values in the same order and of the
 * same type its writer produced. Adding, removing or reordering a field on only one side shifts
 * every later value.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFeed$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FlightFeed> {
    /**
     * The wrapped feed, possibly null. It is fixed at construction and returned unchanged by
     * getParcel.
     */
    private FlightFeed flightFeed;

    public FlightFeed$$Parcelable(FlightFeed flightFeed) {
        this.flightFeed = flightFeed;
    }

    // A leading -1 marks a null value; otherwise 1 (or an array length) precedes the data.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightFeed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightFeed(flightFeed, parcel, flags);
        }
    }

    /**
     * Data gets its own -1 or 1 marker ahead of its fields. Title, rank, count and updatedAt come
     * only after the whole Data block, so a reader must finish Data before it reaches title.
     */
    private void writeFlightFeed(FlightFeed feed, Parcel parcel, int flags) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightFeedData(feed.data, parcel, flags);
        }
        parcel.writeString(feed.title);
        parcel.writeInt(feed.rank);
        parcel.writeInt(feed.count);
        parcel.writeLong(feed.updatedAt);
    }

    /**
     * Arrays are written with a length prefix. For example, two items produce 2 followed by two
     * serialized objects, an empty array produces only 0, and a null array produces -1. Optional
     * nested objects get a 1 or -1 marker instead.
     */
    private void writeFlightFeedData(FlightFeed.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        parcel.writeString(data.title);
        if (data.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.tags.length);
            for (String tag : data.tags) {
                parcel.writeString(tag);
            }
        }
        parcel.writeString(data.description);
        // The kind values are written as serialized objects with no separate presence marker,
        // unlike origin and pnrStatus.
        parcel.writeSerializable(data.primaryKind);
        parcel.writeString(data.subtitle);
        parcel.writeString(data.label);
        parcel.writeSerializable(data.secondaryKind);
        parcel.writeString(data.url);
        parcel.writeString(data.name);
        parcel.writeString(data.imageUrl);
        parcel.writeString(data.thumbnailUrl);
        parcel.writeString(data.category);
        parcel.writeString(data.footer);
        if (data.origin == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLocation(data.origin, parcel, flags);
        }
        if (data.pnrStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePnrFeedStatus(data.pnrStatus, parcel, flags);
        }
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.items.length);
            // Each item goes through Java serialization. This costs one deserialization per
            // element on the way back, and the item's class must still be readable on the
            // receiving side.
            for (FeedModels.FeedItem item : data.items) {
                parcel.writeSerializable(item);
            }
        }
        if (data.destination == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLocation(data.destination, parcel, flags);
        }
        parcel.writeSerializable(data.feedKind);
        if (data.relatedItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.relatedItems.length);
            for (FeedModels.FeedItem relatedItem : data.relatedItems) {
                parcel.writeSerializable(relatedItem);
            }
        }
        parcel.writeInt(data.count);
        parcel.writeString(data.extraA);
        parcel.writeString(data.extraB);
    }

    /**
     * Writes six strings in a fixed order. Both origin and destination use this layout, and
     * readLocation reads it back in the same sequence.
     */
    private void writeLocation(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.line1);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.country);
        parcel.writeString(address.postalCode);
        parcel.writeString(address.landmark);
    }

    /**
     * The int count sits between two strings. Moving it on only one side would make the reader
     * take a string as an int.
     */
    private void writePnrFeedStatus(PnrFeed.PnrFeedStatus pnrFeedStatus, Parcel parcel, int flags) {
        parcel.writeString(pnrFeedStatus.status);
        parcel.writeInt(pnrFeedStatus.count);
        parcel.writeString(pnrFeedStatus.message);
        parcel.writeString(pnrFeedStatus.pnrNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field, named CREATOR, to rebuild the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<FlightFeed$$Parcelable> {
        @Override
        public FlightFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightFeed$$Parcelable(parcel);
        }

        @Override
        public FlightFeed$$Parcelable[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new FlightFeed$$Parcelable[size];
        }
    }

    /**
     * Reads the marker written by writeToParcel. A value of -1 leaves the wrapped feed null, and
     * any other value reads a full FlightFeed.
     */
    public FlightFeed$$Parcelable(Parcel parcel) {
        FlightFeed feed;
        if (parcel.readInt() == -1) {
            feed = null;
        } else {
            feed = readFlightFeed(parcel);
        }
        flightFeed = feed;
    }

    private FlightFeed readFlightFeed(Parcel parcel) {
        FlightFeed feed = new FlightFeed();
        // The Data marker is read first, and the Data body only when the marker is not -1,
        // matching writeFlightFeed.
        feed.data = parcel.readInt() == -1 ? null : readFlightFeedData(parcel);
        feed.title = parcel.readString();
        feed.rank = parcel.readInt();
        feed.count = parcel.readInt();
        feed.updatedAt = parcel.readLong();
        return feed;
    }

    private FlightFeed.Data readFlightFeedData(Parcel parcel) {
        FlightFeed.Data data = new FlightFeed.Data();
        data.id = parcel.readString();
        data.title = parcel.readString();
        // A count of -1, or any other negative, restores a null tags array. A count of 0 gives an
        // empty array.
        int tagCount = parcel.readInt();
        String[] tags = null;
        if (tagCount >= 0) {
            tags = new String[tagCount];
            for (int i = 0; i < tagCount; i++) {
                tags[i] = parcel.readString();
            }
        }
        data.tags = tags;
        data.description = parcel.readString();
        // If the value read here is not a FeedDataKind, the cast throws ClassCastException.
        data.primaryKind = (FlightFeed.Data.FeedDataKind) parcel.readSerializable();
        data.subtitle = parcel.readString();
        data.label = parcel.readString();
        data.secondaryKind = (FlightFeed.Data.FeedDataKind) parcel.readSerializable();
        data.url = parcel.readString();
        data.name = parcel.readString();
        data.imageUrl = parcel.readString();
        data.thumbnailUrl = parcel.readString();
        data.category = parcel.readString();
        data.footer = parcel.readString();
        // Each optional object is read as a marker and then a body, at the same position
        // writeFlightFeedData used: origin, then pnrStatus, and later destination.
        data.origin = parcel.readInt() == -1 ? null : readLocation(parcel);
        data.pnrStatus = parcel.readInt() == -1 ? null : readPnrFeedStatus(parcel);
        int itemCount = parcel.readInt();
        FeedModels.FeedItem[] items = null;
        if (itemCount >= 0) {
            items = new FeedModels.FeedItem[itemCount];
            for (int i = 0; i < itemCount; i++) {
                items[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.items = items;
        data.destination = parcel.readInt() == -1 ? null : readLocation(parcel);
        data.feedKind = (FeedModels.FeedKind) parcel.readSerializable();
        int relatedCount = parcel.readInt();
        FeedModels.FeedItem[] relatedItems = null;
        if (relatedCount >= 0) {
            relatedItems = new FeedModels.FeedItem[relatedCount];
            for (int i = 0; i < relatedCount; i++) {
                relatedItems[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.relatedItems = relatedItems;
        // The count, extraA and extraB values close the Data block, after which readFlightFeed
        // continues with the feed's title.
        data.count = parcel.readInt();
        data.extraA = parcel.readString();
        data.extraB = parcel.readString();
        return data;
    }

    /**
     * Builds a new Address from six consecutive strings and is used for both origin and
     * destination.
     */
    private FeedModels.Address readLocation(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.line1 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.country = parcel.readString();
        address.postalCode = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    /**
     * Reads the count as an int between the status and message strings, mirroring
     * writePnrFeedStatus.
     */
    private PnrFeed.PnrFeedStatus readPnrFeedStatus(Parcel parcel) {
        PnrFeed.PnrFeedStatus pnrFeedStatus = new PnrFeed.PnrFeedStatus();
        pnrFeedStatus.status = parcel.readString();
        pnrFeedStatus.count = parcel.readInt();
        pnrFeedStatus.message = parcel.readString();
        pnrFeedStatus.pnrNumber = parcel.readString();
        return pnrFeedStatus;
    }

    @Override
    public FlightFeed getParcel() {
        return flightFeed;
    }
}
