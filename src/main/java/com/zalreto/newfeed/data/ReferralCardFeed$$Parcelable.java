/*
 * Carries a ReferralCardFeed through an Android Parcel and rebuilds it on the receiving side. The
 * outer layout matches the rate-card feed: a Data presence flag and body, then name, status,
 * position and a long timestamp. The Data layout is shorter, with no isFeatured, subtitle, id,
 * priority or link. writeToParcel writes a presence flag and walks the object graph; the Parcel
 * constructor, reached through CREATOR, reads the identical sequence back. Optional objects use a
 * -1/1 flag, arrays use their length or -1, and FeedItem elements plus kind go through Java
 * serialization.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferralCardFeed$$Parcelable
        implements Parcelable, ParcelWrapper<ReferralCardFeed> {
    /**
     * The wrapped feed. It may be null, in which case only -1 is written.
     */
    private ReferralCardFeed referralCardFeed$$0;

    /**
     * Android looks up this static CREATOR field by name to recreate the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public ReferralCardFeed$$Parcelable(Parcel parcel$$2) {
        // Consumes the outer flag written by writeToParcel. Any value other than -1 means a feed
        // body follows.
        referralCardFeed$$0 = parcel$$2.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_ReferralCardFeed(parcel$$2);
    }

    /**
     * Stores the given feed without copying or writing anything.
     */
    public ReferralCardFeed$$Parcelable(ReferralCardFeed referralCardFeed$$2) {
        referralCardFeed$$0 = referralCardFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (referralCardFeed$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_zalreto_newfeed_data_ReferralCardFeed(referralCardFeed$$0, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are part of the written data.
        return 0;
    }

    @Override
    public ReferralCardFeed getParcel() {
        return referralCardFeed$$0;
    }

    /**
     * Reads the same order writecom_zalreto_newfeed_data_ReferralCardFeed writes: the data flag
     * and body, then name, status, position and timestamp.
     */
    private ReferralCardFeed readcom_zalreto_newfeed_data_ReferralCardFeed(Parcel parcel$$4) {
        ReferralCardFeed referralCardFeed$$4 = new ReferralCardFeed();
        referralCardFeed$$4.data = parcel$$4.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_ReferralCardFeed$Data(parcel$$4);
        referralCardFeed$$4.name = parcel$$4.readString();
        referralCardFeed$$4.status = parcel$$4.readInt();
        referralCardFeed$$4.position = parcel$$4.readInt();
        referralCardFeed$$4.timestamp = parcel$$4.readLong();
        return referralCardFeed$$4;
    }

    /**
     * Starts with address rather than a boolean. Reading this layout with the rate-card reader
     * would misinterpret every field.
     */
    private ReferralCardFeed.Data readcom_zalreto_newfeed_data_ReferralCardFeed$Data(Parcel parcel$$5) {
        ReferralCardFeed.Data data$$3 = new ReferralCardFeed.Data();
        data$$3.address = parcel$$5.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$5);
        data$$3.title = parcel$$5.readString();
        int int$$4 = parcel$$5.readInt();
        FeedModels.FeedItem[] array$$4;
        // Any negative count yields null. For example, -1 gives null, 0 gives an empty array, and
        // 2 reads two serialized items.
        if (int$$4 < 0) {
            array$$4 = null;
        } else {
            array$$4 = new FeedModels.FeedItem[int$$4];
            for (int int$$4_ = 0; int$$4_ < int$$4; int$$4_++) {
                array$$4[int$$4_] = ((FeedModels.FeedItem)parcel$$5.readSerializable());
            }
        }
        data$$3.items = array$$4;
        data$$3.billingAddress = parcel$$5.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$5);
        // kind is deserialized and cast; a null written by writeSerializable reads back as null.
        data$$3.kind = (FeedModels.FeedKind) parcel$$5.readSerializable();
        int int$$5 = parcel$$5.readInt();
        FeedModels.FeedItem[] array$$5;
        if (int$$5 < 0) {
            array$$5 = null;
        } else {
            array$$5 = new FeedModels.FeedItem[int$$5];
            for (int int$$5_ = 0; int$$5_ < int$$5; int$$5_++) {
                array$$5[int$$5_] = ((FeedModels.FeedItem)parcel$$5.readSerializable());
            }
        }
        data$$3.relatedItems = array$$5;
        data$$3.count = parcel$$5.readInt();
        data$$3.imageUrl = parcel$$5.readString();
        data$$3.thumbnailUrl = parcel$$5.readString();
        return data$$3;
    }

    /**
     * Six strings in fixed order. The caller has already consumed the presence flag.
     */
    private FeedModels.Address readcom_zalreto_newfeed_data_FeedModels$Address(Parcel parcel$$6) {
        FeedModels.Address actionInfo$$2 = new FeedModels.Address();
        actionInfo$$2.street = parcel$$6.readString();
        actionInfo$$2.city = parcel$$6.readString();
        actionInfo$$2.state = parcel$$6.readString();
        actionInfo$$2.zipCode = parcel$$6.readString();
        actionInfo$$2.country = parcel$$6.readString();
        actionInfo$$2.landmark = parcel$$6.readString();
        return actionInfo$$2;
    }

    /**
     * Called only with a non-null feed after writeToParcel has written 1. Only data needs its own
     * flag; the remaining fields are written directly.
     */
    private void writecom_zalreto_newfeed_data_ReferralCardFeed(ReferralCardFeed referralCardFeed$$3, Parcel parcel$$1, int flags) {
        if (referralCardFeed$$3.data == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writecom_zalreto_newfeed_data_ReferralCardFeed$Data(referralCardFeed$$3.data, parcel$$1, flags);
        }
        parcel$$1.writeString(referralCardFeed$$3.name);
        parcel$$1.writeInt(referralCardFeed$$3.status);
        parcel$$1.writeInt(referralCardFeed$$3.position);
        // timestamp is a long, so the reader must use readLong at the same position.
        parcel$$1.writeLong(referralCardFeed$$3.timestamp);
    }

    private void writecom_zalreto_newfeed_data_ReferralCardFeed$Data(ReferralCardFeed.Data data$$1, Parcel parcel$$2, int flags) {
        if (data$$1.address == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_zalreto_newfeed_data_FeedModels$Address(data$$1.address, parcel$$2, flags);
        }
        parcel$$2.writeString(data$$1.title);
        // Writing -1 for a null array lets the reader tell null apart from an empty array, which
        // is written as 0.
        if (data$$1.items == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(data$$1.items.length);
            for (FeedModels.FeedItem feedItem$$3 : data$$1.items) {
                parcel$$2.writeSerializable(feedItem$$3);
            }
        }
        if (data$$1.billingAddress == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_zalreto_newfeed_data_FeedModels$Address(data$$1.billingAddress, parcel$$2, flags);
        }
        // kind goes through writeSerializable, which handles null itself, so no flag is written
        // for it.
        parcel$$2.writeSerializable(data$$1.kind);
        if (data$$1.relatedItems == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(data$$1.relatedItems.length);
            for (FeedModels.FeedItem feedItem$$4 : data$$1.relatedItems) {
                parcel$$2.writeSerializable(feedItem$$4);
            }
        }
        parcel$$2.writeInt(data$$1.count);
        parcel$$2.writeString(data$$1.imageUrl);
        parcel$$2.writeString(data$$1.thumbnailUrl);
    }

    private void writecom_zalreto_newfeed_data_FeedModels$Address(FeedModels.Address actionInfo$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeString(actionInfo$$1.street);
        parcel$$3.writeString(actionInfo$$1.city);
        parcel$$3.writeString(actionInfo$$1.state);
        parcel$$3.writeString(actionInfo$$1.zipCode);
        parcel$$3.writeString(actionInfo$$1.country);
        parcel$$3.writeString(actionInfo$$1.landmark);
    }

    /**
     * createFromParcel defers to the Parcel constructor; newArray returns an array of the given
     * size with every slot null.
     */
    public static final class ParcelCreator implements Parcelable.Creator<ReferralCardFeed$$Parcelable> {

        @Override
        public ReferralCardFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new ReferralCardFeed$$Parcelable(parcel);
        }

        @Override
        public ReferralCardFeed$$Parcelable[] newArray(int size) {
            return new ReferralCardFeed$$Parcelable[size];
        }
    }
}
