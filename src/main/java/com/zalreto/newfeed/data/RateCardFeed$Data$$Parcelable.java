/*
 * Parcels a RateCardFeed.Data on its own, using the same field layout that the RateCardFeed
 * wrapper writes for its nested data. writeToParcel writes a presence flag and then every Data
 * field, including two optional addresses and two FeedItem arrays. The Parcel constructor, reached
 * through CREATOR, reads that sequence back in the same order. Because the reader and writer are
 * separate methods, adding or reordering a Data field means changing both of them together, along
 * with the copies in the RateCardFeed wrapper.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RateCardFeed$Data$$Parcelable
        implements Parcelable, ParcelWrapper<RateCardFeed.Data> {
    /**
     * The wrapped Data, possibly null. A null value is sent as -1 with nothing after it.
     */
    private RateCardFeed.Data rateCardFeedData$$2;

    /**
     * Android finds this static field by the name CREATOR when it recreates the wrapper from a
     * Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public RateCardFeed$Data$$Parcelable(Parcel parcel$$2) {
        // Reads the presence flag first. Any value other than -1 leads to a full Data read.
        rateCardFeedData$$2 = parcel$$2.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_RateCardFeed$Data(parcel$$2);
    }

    public RateCardFeed$Data$$Parcelable(RateCardFeed.Data rateCardFeedData$$4) {
        rateCardFeedData$$2 = rateCardFeedData$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (rateCardFeedData$$2 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_zalreto_newfeed_data_RateCardFeed$Data(rateCardFeedData$$2, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public RateCardFeed.Data getParcel() {
        return rateCardFeedData$$2;
    }

    /**
     * Field order must mirror writecom_zalreto_newfeed_data_RateCardFeed$Data exactly. Any mismatch
     * shifts every later read.
     */
    private RateCardFeed.Data readcom_zalreto_newfeed_data_RateCardFeed$Data(Parcel parcel$$4) {
        RateCardFeed.Data data$$5 = new RateCardFeed.Data();
        // Only an int equal to 1 becomes true, matching the 1/0 the writer emits.
        data$$5.isFeatured = parcel$$4.readInt() == 1;
        data$$5.title = parcel$$4.readString();
        data$$5.subtitle = parcel$$4.readString();
        data$$5.id = parcel$$4.readString();
        data$$5.address = parcel$$4.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$4);
        data$$5.priority = parcel$$4.readInt();
        data$$5.link = parcel$$4.readString();
        int int$$6 = parcel$$4.readInt();
        FeedModels.FeedItem[] array$$6;
        // A negative count means null. A count of 0 gives an empty array, so null and empty stay
        // distinct after a round trip.
        if (int$$6 < 0) {
            array$$6 = null;
        } else {
            array$$6 = new FeedModels.FeedItem[int$$6];
            for (int int$$6_ = 0; int$$6_ < int$$6; int$$6_++) {
                array$$6[int$$6_] = ((FeedModels.FeedItem)parcel$$4.readSerializable());
            }
        }
        data$$5.items = array$$6;
        // The second address uses the same -1/1 flag as the first, followed by six strings when
        // present.
        data$$5.billingAddress = parcel$$4.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$4);
        // Deserialized and cast; a null written by writeSerializable comes back as null.
        data$$5.kind = (FeedModels.FeedKind) parcel$$4.readSerializable();
        int int$$7 = parcel$$4.readInt();
        FeedModels.FeedItem[] array$$7;
        if (int$$7 < 0) {
            array$$7 = null;
        } else {
            array$$7 = new FeedModels.FeedItem[int$$7];
            for (int int$$7_ = 0; int$$7_ < int$$7; int$$7_++) {
                array$$7[int$$7_] = ((FeedModels.FeedItem)parcel$$4.readSerializable());
            }
        }
        data$$5.relatedItems = array$$7;
        data$$5.count = parcel$$4.readInt();
        data$$5.imageUrl = parcel$$4.readString();
        data$$5.thumbnailUrl = parcel$$4.readString();
        return data$$5;
    }

    /**
     * Reads street, city, state, zipCode, country and landmark, the same order the writer uses.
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
     * Expects non-null data, because the caller has already written the presence flag.
     */
    private void writecom_zalreto_newfeed_data_RateCardFeed$Data(RateCardFeed.Data data$$3, Parcel parcel$$2, int flags) {
        parcel$$2.writeInt(data$$3.isFeatured ?
                1 : 0);
        parcel$$2.writeString(data$$3.title);
        parcel$$2.writeString(data$$3.subtitle);
        parcel$$2.writeString(data$$3.id);
        if (data$$3.address == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_zalreto_newfeed_data_FeedModels$Address(data$$3.address, parcel$$2, flags);
        }
        parcel$$2.writeInt(data$$3.priority);
        parcel$$2.writeString(data$$3.link);
        if (data$$3.items == null) {
            parcel$$2.writeInt(-1);
        } else {
            // Writes the length and then each element with writeSerializable. For example, a
            // three-element array becomes 3 followed by three serialized items.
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
     * Writes six strings only; flags is accepted but plays no part.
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
     * Supplies instances to Android: createFromParcel reads through the Parcel constructor, and
     * newArray allocates an array with every slot null.
     */
    public static final class ParcelCreator implements Parcelable.Creator<RateCardFeed$Data$$Parcelable> {

        @Override
        public RateCardFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new RateCardFeed$Data$$Parcelable(parcel);
        }

        @Override
        public RateCardFeed$Data$$Parcelable[] newArray(int size) {
            return new RateCardFeed$Data$$Parcelable[size];
        }
    }
}
