/*
 * Wraps a DataBalanceCardFeed.Data on its own so it can be put into and taken out of an Android
 * Parcel. writeToParcel writes a -1/1 presence marker and, when present, writeData writes each
 * field, handing the address to writeDetails; the Parcel constructor reads the marker, then
 * readData and readDetails consume the same sequence. The field layout matches the one the
 * DataBalanceCardFeed wrapper in this package uses for its nested Data, and in both the read and
 * write order must agree exactly. CREATOR is the entry point the Android framework uses to rebuild
 * instances.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DataBalanceCardFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<DataBalanceCardFeed.Data> {
    /**
     * The wrapped object, returned unchanged by getData and getParcel; null is allowed.
     */
    private DataBalanceCardFeed.Data data;
    public static final DataBalanceCardFeed$Data$$Parcelable.DataBalanceCardFeedDataCreator CREATOR = new DataBalanceCardFeed$Data$$Parcelable.DataBalanceCardFeedDataCreator();

    public DataBalanceCardFeed.Data getParcel() {
        return this.getData();
    }

    public DataBalanceCardFeed$Data$$Parcelable(Parcel parcel) {
        // If the leading int is -1 the result is null and no further values are read.
        this.data = parcel.readInt() == -1 ? null : this.readData(parcel);
    }

    public DataBalanceCardFeed$Data$$Parcelable(DataBalanceCardFeed.Data data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeData(this.data, parcel, flags);
        }

    }

    private DataBalanceCardFeed.Data readData(Parcel parcel) {
        DataBalanceCardFeed.Data data = new DataBalanceCardFeed.Data();
        // The conditional evaluates only one branch, so a null Boolean occupies one int and a
        // present one occupies two.
        data.isVisible = parcel.readInt() < 0?null:Boolean.valueOf(parcel.readInt() == 1);
        data.title = parcel.readString();
        // Plain boolean stored as one int; any value other than 1 reads back as false.
        data.isExpanded = parcel.readInt() == 1;
        data.isDismissible = parcel.readInt() < 0?null:Boolean.valueOf(parcel.readInt() == 1);
        data.id = parcel.readString();
        data.subtitle = parcel.readString();
        data.description = parcel.readString();
        data.priority = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
        data.actionUrl = parcel.readString();
        data.position = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
        data.imageUrl = parcel.readString();
        data.iconUrl = parcel.readString();
        data.label = parcel.readString();
        // A negative count restores a null array; zero restores an empty one.
        int itemCount = parcel.readInt();
        FeedModels.FeedItem[] items;
        if(itemCount < 0) {
            items = null;
        } else {
            items = new FeedModels.FeedItem[itemCount];

            for(int i = 0; i < itemCount; ++i) {
                items[i] = (FeedModels.FeedItem)parcel.readSerializable();
            }
        }

        data.items = items;
        // The address is read only when its marker is not -1; readDetails then consumes six
        // strings.
        data.address = parcel.readInt() == -1?null:this.readDetails(parcel);
        // Written with writeSerializable and cast back, so the stored value must be a FeedKind.
        data.kind = (FeedModels.FeedKind)parcel.readSerializable();
        int relatedCount = parcel.readInt();
        FeedModels.FeedItem[] relatedItems;
        if(relatedCount < 0) {
            relatedItems = null;
        } else {
            relatedItems = new FeedModels.FeedItem[relatedCount];

            for(int i = 0; i < relatedCount; ++i) {
                // Related items use the same count-then-elements layout as items, each element
                // deserialized in turn.
                relatedItems[i] = (FeedModels.FeedItem)parcel.readSerializable();
            }
        }

        data.relatedItems = relatedItems;
        // version is a primitive int and is read without a marker.
        data.version = parcel.readInt();
        data.footer = parcel.readString();
        data.extra = parcel.readString();
        return data;
    }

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

    private void writeData(DataBalanceCardFeed.Data data, Parcel parcel, int flags) {
        if(data.isVisible == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isVisible.booleanValue()?1:0);
        }

        parcel.writeString(data.title);
        // Stored as 1 or 0 so readData's == 1 test restores it.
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
            // Length first: an array of three items writes 3 followed by three serialized objects,
            // while null writes only -1.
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
            // The 1 marker must precede the six address strings so readData knows to call
            // readDetails.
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

        // These last three writes must stay last and in this order to line up with the final reads
        // in readData.
        parcel.writeInt(data.version);
        parcel.writeString(data.footer);
        parcel.writeString(data.extra);
    }

    private void writeDetails(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.landmark);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.pinCode);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
    }

    /**
     * Zero, since no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public DataBalanceCardFeed.Data getData() {
        return this.data;
    }

    public static final class DataBalanceCardFeedDataCreator implements Creator<DataBalanceCardFeed$Data$$Parcelable> {
        public DataBalanceCardFeedDataCreator() {
        }

        public DataBalanceCardFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new DataBalanceCardFeed$Data$$Parcelable(parcel);
        }

        public DataBalanceCardFeed$Data$$Parcelable[] newArray(int size) {
            // Allocates an array of the given size for the framework; its entries start as null.
            return new DataBalanceCardFeed$Data$$Parcelable[size];
        }
    }
}
