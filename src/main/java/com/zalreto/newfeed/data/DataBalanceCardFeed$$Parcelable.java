/*
 * Flattens a DataBalanceCardFeed, including its nested Data and address, into an Android Parcel
 * and rebuilds it field by field from one. writeToParcel walks writeFeed, writeData and
 * writeDetails in a fixed order, and the Parcel constructor walks readFeed, readData and
 * readDetails in that same order, so any field added, removed or moved must change both paths
 * together. Nullable references and boxed values are preceded by a marker int, -1 for null and 1
 * for present, and arrays by their length or -1. CREATOR lets the Android framework rebuild the
 * wrapper, and getParcel hands the wrapped feed back to Parceler callers.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DataBalanceCardFeed$$Parcelable implements Parcelable, ParcelWrapper<DataBalanceCardFeed> {
    /**
     * The wrapped feed; it may be null, which writeToParcel writes as the single marker -1.
     */
    private DataBalanceCardFeed feed;
    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so the name
     * must not change.
     */
    public static final DataBalanceCardFeed$$Parcelable.DataBalanceCardFeedCreator CREATOR = new DataBalanceCardFeed$$Parcelable.DataBalanceCardFeedCreator();

    public DataBalanceCardFeed getParcel() {
        return this.getFeed();
    }

    public DataBalanceCardFeed$$Parcelable(Parcel parcel) {
        // Reads the marker that writeToParcel wrote first; -1 yields a null feed without reading
        // anything more.
        this.feed = parcel.readInt() == -1 ? null : this.readFeed(parcel);
    }

    public DataBalanceCardFeed$$Parcelable(DataBalanceCardFeed feed) {
        this.feed = feed;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.feed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeFeed(this.feed, parcel, flags);
        }

    }

    private DataBalanceCardFeed readFeed(Parcel parcel) {
        DataBalanceCardFeed feed = new DataBalanceCardFeed();
        // Data carries its own -1/1 marker written by writeFeed; only a present marker leads to
        // reading its fields.
        feed.data = parcel.readInt() == -1 ? null : this.readData(parcel);
        feed.title = parcel.readString();
        feed.count = parcel.readInt();
        feed.limit = parcel.readInt();
        feed.timestamp = parcel.readLong();
        return feed;
    }

    private DataBalanceCardFeed.Data readData(Parcel parcel) {
        DataBalanceCardFeed.Data data = new DataBalanceCardFeed.Data();
        // A nullable Boolean takes two ints, the marker and then 1 or 0, and the second read
        // happens only when the marker is not negative. For isVisible = false the writer emits 1,
        // 0 and this restores Boolean.FALSE; for null only -1 was written.
        data.isVisible = parcel.readInt() < 0?null:Boolean.valueOf(parcel.readInt() == 1);
        data.title = parcel.readString();
        // isExpanded is a primitive, so it has no marker, just one int where 1 means true.
        data.isExpanded = parcel.readInt() == 1;
        data.isDismissible = parcel.readInt() < 0?null:Boolean.valueOf(parcel.readInt() == 1);
        data.id = parcel.readString();
        data.subtitle = parcel.readString();
        data.description = parcel.readString();
        // priority and position use the same marker-then-value layout as the Booleans, so a null
        // stays distinct from a stored 0.
        data.priority = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
        data.actionUrl = parcel.readString();
        data.position = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
        data.imageUrl = parcel.readString();
        data.iconUrl = parcel.readString();
        data.label = parcel.readString();
        // The count is the array length or -1; a count of 0 gives an empty array rather than null,
        // matching what was written.
        int itemCount = parcel.readInt();
        FeedModels.FeedItem[] items;
        if(itemCount < 0) {
            items = null;
        } else {
            items = new FeedModels.FeedItem[itemCount];

            for(int i = 0; i < itemCount; ++i) {
                // Each element comes back through Java serialization and is cast, so the stored
                // objects must be FeedItem instances.
                items[i] = (FeedModels.FeedItem)parcel.readSerializable();
            }
        }

        data.items = items;
        data.address = parcel.readInt() == -1?null:this.readDetails(parcel);
        data.kind = (FeedModels.FeedKind)parcel.readSerializable();
        int relatedCount = parcel.readInt();
        FeedModels.FeedItem[] relatedItems;
        if(relatedCount < 0) {
            relatedItems = null;
        } else {
            relatedItems = new FeedModels.FeedItem[relatedCount];

            for(int i = 0; i < relatedCount; ++i) {
                relatedItems[i] = (FeedModels.FeedItem)parcel.readSerializable();
            }
        }

        data.relatedItems = relatedItems;
        data.version = parcel.readInt();
        data.footer = parcel.readString();
        data.extra = parcel.readString();
        return data;
    }

    /**
     * Reads the address strings in the order writeDetails wrote them; swapping two lines would
     * silently move values between fields instead of failing.
     */
    private FeedModels.Address readDetails(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.landmark = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.pinCode = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        return address;
    }

    /**
     * Mirror of readFeed: every write here must line up with a read there.
     */
    private void writeFeed(DataBalanceCardFeed feed, Parcel parcel, int flags) {
        if(feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeData(feed.data, parcel, flags);
        }

        parcel.writeString(feed.title);
        parcel.writeInt(feed.count);
        parcel.writeInt(feed.limit);
        parcel.writeLong(feed.timestamp);
    }

    private void writeData(DataBalanceCardFeed.Data data, Parcel parcel, int flags) {
        if(data.isVisible == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isVisible.booleanValue()?1:0);
        }

        parcel.writeString(data.title);
        // The flag is stored as int 1 or 0 so readData can restore it with an == 1 test.
        byte expanded;
        if(data.isExpanded) {
            expanded = 1;
        } else {
            expanded = 0;
        }

        parcel.writeInt(expanded);
        if(data.isDismissible == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isDismissible.booleanValue()?1:0);
        }

        parcel.writeString(data.id);
        parcel.writeString(data.subtitle);
        parcel.writeString(data.description);
        if(data.priority == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.priority.intValue());
        }

        parcel.writeString(data.actionUrl);
        if(data.position == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.position.intValue());
        }

        parcel.writeString(data.imageUrl);
        parcel.writeString(data.iconUrl);
        parcel.writeString(data.label);
        if(data.items == null) {
            parcel.writeInt(-1);
        } else {
            // The length goes ahead of the elements so readData knows how many serialized items to
            // pull; two items give 2 followed by both objects.
            parcel.writeInt(data.items.length);
            FeedModels.FeedItem[] items = data.items;
            int itemCount = items.length;

            for(int i = 0; i < itemCount; ++i) {
                FeedModels.FeedItem item = items[i];
                parcel.writeSerializable(item);
            }
        }

        if(data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDetails(data.address, parcel, flags);
        }

        parcel.writeSerializable(data.kind);
        if(data.relatedItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.relatedItems.length);
            FeedModels.FeedItem[] relatedItems = data.relatedItems;
            int relatedCount = relatedItems.length;

            for(int i = 0; i < relatedCount; ++i) {
                FeedModels.FeedItem item = relatedItems[i];
                parcel.writeSerializable(item);
            }
        }

        parcel.writeInt(data.version);
        parcel.writeString(data.footer);
        parcel.writeString(data.extra);
    }

    /**
     * Six strings with no per-field marker; Parcel.writeString accepts null, so any single address
     * line may be null.
     */
    private void writeDetails(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.landmark);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.pinCode);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public DataBalanceCardFeed getFeed() {
        return this.feed;
    }

    public static final class DataBalanceCardFeedCreator implements Creator<DataBalanceCardFeed$$Parcelable> {
        public DataBalanceCardFeedCreator() {
        }

        /**
         * Delegates to the Parcel constructor, which consumes the leading marker and then the feed
         * fields.
         */
        public DataBalanceCardFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new DataBalanceCardFeed$$Parcelable(parcel);
        }

        public DataBalanceCardFeed$$Parcelable[] newArray(int size) {
            return new DataBalanceCardFeed$$Parcelable[size];
        }
    }
}
