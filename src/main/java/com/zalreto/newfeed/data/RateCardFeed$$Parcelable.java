/*
 * Carries a RateCardFeed through an Android Parcel and rebuilds it on the receiving side.
 * writeToParcel writes a presence flag, then walks the feed, its Data and each Address field by
 * field. The Parcel constructor, reached through CREATOR, reads the same sequence back in the same
 * order. A nested object that may be null is prefixed with -1 (absent) or 1 (present), and each
 * FeedItem array is prefixed with its length, or -1 for null. FeedItem elements and the kind value
 * go through Java serialization rather than field-by-field writes.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RateCardFeed$$Parcelable
        implements Parcelable, ParcelWrapper<RateCardFeed> {
    /**
     * The wrapped feed. Null is allowed and round-trips as a lone leading -1 with no body after
     * it.
     */
    private RateCardFeed rateCardFeed$$0;

    /**
     * Android finds this static field by the name CREATOR to rebuild instances when unparcelling,
     * so it must stay public, static and named exactly this.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public RateCardFeed$$Parcelable(Parcel parcel$$2) {
        // Any flag other than -1 counts as present. The flag written by writeToParcel has to be
        // consumed before the body so the field reads line up.
        rateCardFeed$$0 = parcel$$2.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_RateCardFeed(parcel$$2);
    }

    /**
     * Keeps the reference as given; nothing is written to a Parcel until writeToParcel runs.
     */
    public RateCardFeed$$Parcelable(RateCardFeed rateCardFeed$$2) {
        rateCardFeed$$0 = rateCardFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (rateCardFeed$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_zalreto_newfeed_data_RateCardFeed(rateCardFeed$$0, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public RateCardFeed getParcel() {
        // Returns whatever either constructor stored, which can be null.
        return rateCardFeed$$0;
    }

    /**
     * Reads fields in exactly the order writecom_zalreto_newfeed_data_RateCardFeed writes them:
     * data, name, status, position, then timestamp as a long.
     */
    private RateCardFeed readcom_zalreto_newfeed_data_RateCardFeed(Parcel parcel$$4) {
        RateCardFeed rateCardFeed$$4 = new RateCardFeed();
        rateCardFeed$$4.data = parcel$$4.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_RateCardFeed$Data(parcel$$4);
        rateCardFeed$$4.name = parcel$$4.readString();
        rateCardFeed$$4.status = parcel$$4.readInt();
        rateCardFeed$$4.position = parcel$$4.readInt();
        rateCardFeed$$4.timestamp = parcel$$4.readLong();
        return rateCardFeed$$4;
    }

    /**
     * Mirrors writecom_zalreto_newfeed_data_RateCardFeed$Data step for step. For example, an items
     * array of length 2 arrives as the int 2 followed by two serialized FeedItem objects. A count
     * of 0 yields an empty array, not null.
     */
    private RateCardFeed.Data readcom_zalreto_newfeed_data_RateCardFeed$Data(Parcel parcel$$5) {
        RateCardFeed.Data data$$4 = new RateCardFeed.Data();
        // Booleans travel as ints: only 1 becomes true, and any other value becomes false.
        data$$4.isFeatured = parcel$$5.readInt() == 1;
        data$$4.title = parcel$$5.readString();
        data$$4.subtitle = parcel$$5.readString();
        data$$4.id = parcel$$5.readString();
        data$$4.address = parcel$$5.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$5);
        data$$4.priority = parcel$$5.readInt();
        data$$4.link = parcel$$5.readString();
        int int$$6 = parcel$$5.readInt();
        FeedModels.FeedItem[] array$$6;
        // Any negative count, not only -1, is treated as a null array.
        if (int$$6 < 0) {
            array$$6 = null;
        } else {
            array$$6 = new FeedModels.FeedItem[int$$6];
            for (int int$$6_ = 0; int$$6_ < int$$6; int$$6_++) {
                array$$6[int$$6_] = ((FeedModels.FeedItem)parcel$$5.readSerializable());
            }
        }
        data$$4.items = array$$6;
        data$$4.billingAddress = parcel$$5.readInt() == -1 ?
                null : readcom_zalreto_newfeed_data_FeedModels$Address(parcel$$5);
        // kind is read with readSerializable, so a null kind needs no separate flag; the
        // serialized form records the null itself.
        data$$4.kind = (FeedModels.FeedKind) parcel$$5.readSerializable();
        int int$$7 = parcel$$5.readInt();
        FeedModels.FeedItem[] array$$7;
        if (int$$7 < 0) {
            array$$7 = null;
        } else {
            array$$7 = new FeedModels.FeedItem[int$$7];
            for (int int$$7_ = 0; int$$7_ < int$$7; int$$7_++) {
                array$$7[int$$7_] = ((FeedModels.FeedItem)parcel$$5.readSerializable());
            }
        }
        data$$4.relatedItems = array$$7;
        data$$4.count = parcel$$5.readInt();
        data$$4.imageUrl = parcel$$5.readString();
        data$$4.thumbnailUrl = parcel$$5.readString();
        return data$$4;
    }

    /**
     * Reads six strings in the order the matching write method emits them. Address carries no
     * presence flag of its own because each caller reads that flag first.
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
     * Expects a non-null feed, because writeToParcel has already written the outer flag. Only data
     * gets its own flag; the other fields are strings or primitives that Parcel writes directly.
     */
    private void writecom_zalreto_newfeed_data_RateCardFeed(RateCardFeed rateCardFeed$$3, Parcel parcel$$1, int flags) {
        if (rateCardFeed$$3.data == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writecom_zalreto_newfeed_data_RateCardFeed$Data(rateCardFeed$$3.data, parcel$$1, flags);
        }
        parcel$$1.writeString(rateCardFeed$$3.name);
        parcel$$1.writeInt(rateCardFeed$$3.status);
        parcel$$1.writeInt(rateCardFeed$$3.position);
        // timestamp is the only long in the layout. Reading it back with readInt would misalign
        // every value after it.
        parcel$$1.writeLong(rateCardFeed$$3.timestamp);
    }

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
            // The length goes first so the reader can size the array before reading any elements.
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
     * flags is passed along but not used here, since only strings are written.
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
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final class ParcelCreator implements Parcelable.Creator<RateCardFeed$$Parcelable> {

        @Override
        public RateCardFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new RateCardFeed$$Parcelable(parcel);
        }

        @Override
        public RateCardFeed$$Parcelable[] newArray(int size) {
            return new RateCardFeed$$Parcelable[size];
        }
    }
}
