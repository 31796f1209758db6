/*
 * Parcels a ReferralCardFeed.Data on its own, with the same field layout the ReferralCardFeed
 * wrapper uses for its nested data. writeToParcel writes a presence flag followed by address,
 * title, items, billingAddress, kind, relatedItems, count and the two URLs. The Parcel
 * constructor, reached through CREATOR, reads them back in that order. Reader and writer must
 * change together, because every read position depends on all the values before it.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferralCardFeed$Data$$Parcelable
        implements Parcelable, ParcelWrapper<ReferralCardFeed.Data> {
    /**
     * The wrapped Data; null is written as a single -1.
     */
    private ReferralCardFeed.Data referralCardFeedData$$2;

    /**
     * Must stay public, static and named CREATOR so Android can find it when unparcelling.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public ReferralCardFeed$Data$$Parcelable(Parcel parcel$$2) {
        // Consumes the presence flag. Any value except -1 means a Data body follows.
        referralCardFeedData$$2 = parcel$$2.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_ReferralCardFeed$Data(parcel$$2);
    }

    public ReferralCardFeed$Data$$Parcelable(ReferralCardFeed.Data referralCardFeedData$$4) {
        referralCardFeedData$$2 = referralCardFeedData$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (referralCardFeedData$$2 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_zalreto_newfeed_data_ReferralCardFeed$Data(referralCardFeedData$$2, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public ReferralCardFeed.Data getParcel() {
        return referralCardFeedData$$2;
    }

    private ReferralCardFeed.Data readcom_zalreto_newfeed_data_ReferralCardFeed$Data(Parcel parcel$$4) {
        ReferralCardFeed.Data data$$5 = new ReferralCardFeed.Data();
        // The first field is an optional address, preceded by its own -1/1 flag.
        data$$5.address = parcel$$4.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$4);
        data$$5.title = parcel$$4.readString();
        int int$$4 = parcel$$4.readInt();
        FeedModels.FeedItem[] array$$4;
        // A negative count yields null, while 0 yields an empty array, preserving the difference
        // between the two.
        if (int$$4 < 0) {
            array$$4 = null;
        } else {
            array$$4 = new FeedModels.FeedItem[int$$4];
            for (int int$$4_ = 0; int$$4_ < int$$4; int$$4_++) {
                array$$4[int$$4_] = ((FeedModels.FeedItem)parcel$$4.readSerializable());
            }
        }
        data$$5.items = array$$4;
        data$$5.billingAddress = parcel$$4.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$4);
        // The cast follows readSerializable; a serialized null returns null.
        data$$5.kind = (FeedModels.FeedKind) parcel$$4.readSerializable();
        int int$$5 = parcel$$4.readInt();
        FeedModels.FeedItem[] array$$5;
        if (int$$5 < 0) {
            array$$5 = null;
        } else {
            array$$5 = new FeedModels.FeedItem[int$$5];
            for (int int$$5_ = 0; int$$5_ < int$$5; int$$5_++) {
                array$$5[int$$5_] = ((FeedModels.FeedItem)parcel$$4.readSerializable());
            }
        }
        data$$5.relatedItems = array$$5;
        data$$5.count = parcel$$4.readInt();
        data$$5.imageUrl = parcel$$4.readString();
        data$$5.thumbnailUrl = parcel$$4.readString();
        return data$$5;
    }

    /**
     * Reads six strings in the order the writer emits them, with no flag of its own.
     */
    private FeedModels.Address readcom_zalreto_newfeed_data_FeedModels$Address(Parcel parcel$$5) {
        FeedModels.Address actionInfo$$2 = new FeedModels.Address();
        actionInfo$$2.street = parcel$$5.readString();
        actionInfo$$2.city = parcel$$5.readString();
        actionInfo$$2.state = parcel$$5.readString();
        actionInfo$$2.zipCode = parcel$$5.readString();
        actionInfo$$2.country = parcel$$5.readString();
        actionInfo$$2.landmark = parcel$$5.readString();
        return actionInfo$$2;
    }

    /**
     * Expects non-null data, because writeToParcel has already emitted 1 before calling this.
     */
    private void writecom_zalreto_newfeed_data_ReferralCardFeed$Data(ReferralCardFeed.Data data$$3, Parcel parcel$$2, int flags) {
        if (data$$3.address == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_zalreto_newfeed_data_FeedModels$Address(data$$3.address, parcel$$2, flags);
        }
        parcel$$2.writeString(data$$3.title);
        if (data$$3.items == null) {
            parcel$$2.writeInt(-1);
        } else {
            // Length first, then each element serialized. For example, an empty array writes just
            // 0.
            parcel$$2.writeInt(data$$3.items.length);
            for (FeedModels.FeedItem feedItem$$5 : data$$3.items) {
                parcel$$2.writeSerializable(feedItem$$5);
            }
        }
        if (data$$3.billingAddress == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_zalreto_newfeed_data_FeedModels$Address(data$$3.billingAddress, parcel$$2, flags);
        }
        parcel$$2.writeSerializable(data$$3.kind);
        if (data$$3.relatedItems == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(data$$3.relatedItems.length);
            for (FeedModels.FeedItem feedItem$$6 : data$$3.relatedItems) {
                parcel$$2.writeSerializable(feedItem$$6);
            }
        }
        parcel$$2.writeInt(data$$3.count);
        parcel$$2.writeString(data$$3.imageUrl);
        parcel$$2.writeString(data$$3.thumbnailUrl);
    }

    /**
     * Six strings only; flags is not used.
     */
    private void writecom_zalreto_newfeed_data_FeedModels$Address(FeedModels.Address actionInfo$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeString(actionInfo$$1.street);
        parcel$$3.writeString(actionInfo$$1.city);
        parcel$$3.writeString(actionInfo$$1.state);
        parcel$$3.writeString(actionInfo$$1.zipCode);
        parcel$$3.writeString(actionInfo$$1.country);
        parcel$$3.writeString(actionInfo$$1.landmark);
    }

    /**
     * createFromParcel builds through the Parcel constructor; newArray returns an array of the
     * given size with every slot null.
     */
    public static final class ParcelCreator implements Parcelable.Creator<ReferralCardFeed$Data$$Parcelable> {

        @Override
        public ReferralCardFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new ReferralCardFeed$Data$$Parcelable(parcel);
        }

        @Override
        public ReferralCardFeed$Data$$Parcelable[] newArray(int size) {
            return new ReferralCardFeed$Data$$Parcelable[size];
        }
    }
}
