/*
 * Wraps a FlightFeed.Data on its own for an Android Parcel. It uses the same field layout that
 * FlightFeed$$Parcelable writes for its nested Data block, without the surrounding feed fields.
 * writeToParcel writes a presence marker and passes the value to writeFlightFeedData, which calls
 * writeLocation and writePnrFeedStatus for nested objects. The Parcel constructor, invoked through
 * CREATOR, reads the values back through readFlightFeedData, readLocation and readPnrFeedStatus.
 * Reads and writes are matched only by position, so any reordering must be made on both sides.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFeed$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FlightFeed.Data> {
    /**
     * The wrapped Data, possibly null. A constructor sets it, and getParcel returns it.
     */
    private FlightFeed.Data flightFeedData;

    public FlightFeed$Data$$Parcelable(FlightFeed.Data flightFeedData) {
        this.flightFeedData = flightFeedData;
    }

    // A leading -1 marks a null value; otherwise 1 (or an array length) precedes the data.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightFeedData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightFeedData(flightFeedData, parcel, flags);
        }
    }

    /**
     * Arrays carry a length prefix, while optional objects carry a 1 or -1 marker. For example,
     * three tags write 3 and then three strings.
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
        // Suppose origin is present and pnrStatus is null. The stream then holds 1, six address
        // strings, and -1, and nothing is written for the PNR body.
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
            // Each element is written as a serialized object, so its class must be deserializable
            // wherever the Parcel is read.
            parcel.writeInt(data.items.length);
            for (com.zalreto.newfeed.data.FeedModels.FeedItem item : data.items) {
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
            for (com.zalreto.newfeed.data.FeedModels.FeedItem relatedItem : data.relatedItems) {
                parcel.writeSerializable(relatedItem);
            }
        }
        // Count, extraA and extraB are the last values this wrapper writes, so nothing follows
        // them in the stream.
        parcel.writeInt(data.count);
        parcel.writeString(data.extraA);
        parcel.writeString(data.extraB);
    }

    /**
     * Six strings in fixed order, shared by origin and destination and mirrored by readLocation.
     */
    private void writeLocation(com.zalreto.newfeed.data.FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.line1);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.country);
        parcel.writeString(address.postalCode);
        parcel.writeString(address.landmark);
    }

    /**
     * Two strings, then the int count, then two more strings; readPnrFeedStatus expects this exact
     * sequence.
     */
    private void writePnrFeedStatus(com.zalreto.newfeed.data.PnrFeed.PnrFeedStatus pnrFeedStatus, Parcel parcel, int flags) {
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
     * Android requires this static field, named CREATOR, to unmarshal the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<FlightFeed$Data$$Parcelable> {
        @Override
        public FlightFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightFeed$Data$$Parcelable(parcel);
        }

        @Override
        public FlightFeed$Data$$Parcelable[] newArray(int size) {
            return new FlightFeed$Data$$Parcelable[size];
        }
    }

    /**
     * A leading -1 restores a null Data, and any other marker reads the full body.
     */
    public FlightFeed$Data$$Parcelable(Parcel parcel) {
        FlightFeed.Data data;
        if (parcel.readInt() == -1) {
            data = null;
        } else {
            data = readFlightFeedData(parcel);
        }
        flightFeedData = data;
    }

    private FlightFeed.Data readFlightFeedData(Parcel parcel) {
        FlightFeed.Data data = new FlightFeed.Data();
        data.id = parcel.readString();
        data.title = parcel.readString();
        // Any negative count yields null tags, and 0 yields an empty array.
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
        // The cast throws ClassCastException if the serialized value is not a FeedDataKind.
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
        // The operands are evaluated left to right, so the marker is consumed before readLocation
        // or readPnrFeedStatus reads a body.
        data.origin = parcel.readInt() == -1 ? null : readLocation(parcel);
        data.pnrStatus = parcel.readInt() == -1 ? null : readPnrFeedStatus(parcel);
        int itemCount = parcel.readInt();
        com.zalreto.newfeed.data.FeedModels.FeedItem[] items = null;
        if (itemCount >= 0) {
            items = new com.zalreto.newfeed.data.FeedModels.FeedItem[itemCount];
            for (int i = 0; i < itemCount; i++) {
                items[i] = (com.zalreto.newfeed.data.FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.items = items;
        data.destination = parcel.readInt() == -1 ? null : readLocation(parcel);
        // If the value read here is not a FeedKind, the cast throws ClassCastException.
        data.feedKind = (com.zalreto.newfeed.data.FeedModels.FeedKind) parcel.readSerializable();
        int relatedCount = parcel.readInt();
        com.zalreto.newfeed.data.FeedModels.FeedItem[] relatedItems = null;
        if (relatedCount >= 0) {
            relatedItems = new com.zalreto.newfeed.data.FeedModels.FeedItem[relatedCount];
            for (int i = 0; i < relatedCount; i++) {
                relatedItems[i] = (com.zalreto.newfeed.data.FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.relatedItems = relatedItems;
        // These last three values must be read in this position to consume everything
        // writeFlightFeedData wrote.
        data.count = parcel.readInt();
        data.extraA = parcel.readString();
        data.extraB = parcel.readString();
        return data;
    }

    /**
     * Builds a new Address from the next six strings and is used for both origin and destination.
     */
    private com.zalreto.newfeed.data.FeedModels.Address readLocation(Parcel parcel) {
        com.zalreto.newfeed.data.FeedModels.Address address = new com.zalreto.newfeed.data.FeedModels.Address();
        address.line1 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.country = parcel.readString();
        address.postalCode = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    /**
     * Restores the PNR status, reading the count as an int between the status and message strings.
     */
    private com.zalreto.newfeed.data.PnrFeed.PnrFeedStatus readPnrFeedStatus(Parcel parcel) {
        com.zalreto.newfeed.data.PnrFeed.PnrFeedStatus pnrFeedStatus = new com.zalreto.newfeed.data.PnrFeed.PnrFeedStatus();
        pnrFeedStatus.status = parcel.readString();
        pnrFeedStatus.count = parcel.readInt();
        pnrFeedStatus.message = parcel.readString();
        pnrFeedStatus.pnrNumber = parcel.readString();
        return pnrFeedStatus;
    }

    @Override
    public FlightFeed.Data getParcel() {
        return flightFeedData;
    }
}
