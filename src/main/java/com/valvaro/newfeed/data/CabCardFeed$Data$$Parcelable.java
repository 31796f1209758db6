/*
 * Wraps a CabCardFeed.Data on its own so the card's data block can be parceled without its
 * enclosing feed. After the leading presence int, the layout is the one the CabCardFeed wrapper
 * uses for its data field: Data's own fields first, then the inherited Feed.CardData fields. Lists
 * and arrays are length-prefixed, and the nested image set is flagged -1 for null. The Parcel
 * constructor reads and writeToParcel writes, walking the fields in one fixed order that both
 * sides must keep in step.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class CabCardFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<CabCardFeed.Data>
{

    /**
     * The wrapped value; when it is null only the -1 marker is written.
     */
    private CabCardFeed.Data data$$0;
    /**
     * Static creator Android finds by field name when unparceling this wrapper.
     */
    public static final CabCardFeed$Data$$Parcelable.CabCardFeedDataParcelableCreator CREATOR = new CabCardFeed$Data$$Parcelable.CabCardFeedDataParcelableCreator();

    public CabCardFeed$Data$$Parcelable(Parcel parcel$$3) {
        CabCardFeed.Data data$$1;
        // Compares against -1 only; writeToParcel emits 1 for a present value.
        if (parcel$$3.readInt() == -1) {
            data$$1 = null;
        } else {
            data$$1 = readCabCardFeedData(parcel$$3);
        }
        data$$0 = data$$1;
    }

    public CabCardFeed$Data$$Parcelable(CabCardFeed.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (data$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeCabCardFeedData(data$$0, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CabCardFeed.Data getParcel() {
        return data$$0;
    }

    private CabCardFeed.Data readCabCardFeedData(Parcel parcel$$4) {
        CabCardFeed.Data data$$3 = new CabCardFeed.Data();
        data$$3.rateColumnText = parcel$$4.readString();
        // Length of cabListing: a negative value means null, so a Data whose list was null comes
        // back null even though new Data() starts with an empty list; e.g. 3 is followed by three
        // serialized CabItem objects.
        int int$$0 = parcel$$4.readInt();
        ArrayList<CabCardFeed.CabItem> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<CabCardFeed.CabItem>();
            for (int i$$1 = 0; (i$$1 <int$$0); i$$1 ++) {
                list$$0 .add((CabCardFeed.CabItem) parcel$$4.readSerializable());
            }
        }
        data$$3.cabListing = list$$0;
        // After etaColumnText come the CardData fields; cardIcon is guarded by its own -1/1 flag,
        // while cta and callToActions use a length prefix.
        data$$3.etaColumnText = parcel$$4.readString();
        ((Feed.CardData) data$$3).cta = readCallToAction$$array(parcel$$4);
        ((Feed.CardData) data$$3).cardIcon = ((parcel$$4.readInt() == -1)?null:readImageUrl(parcel$$4));
        ((Feed.CardData) data$$3).rbd = (Feed.Banner) parcel$$4.readSerializable();
        ((Feed.CardData) data$$3).callToActions = readCallToAction$$array(parcel$$4);
        ((Feed.CardData) data$$3).id = parcel$$4.readInt();
        ((Feed.CardData) data$$3).cardSubtitle = parcel$$4.readString();
        ((Feed.CardData) data$$3).cardTitle = parcel$$4.readString();
        return data$$3;
    }

    // A negative length stands for a null array
    private Feed.CallToAction2[] readCallToAction$$array(Parcel parcel$$4) {
        int int$$1 = parcel$$4.readInt();
        Feed.CallToAction2[] array$$0;
        if (int$$1 < 0) {
            array$$0 = null;
        } else {
            // A prefix of 0 gives an empty array; only a negative prefix gives null.
            array$$0 = new Feed.CallToAction2[int$$1];
            for (int i$$0 = 0; (i$$0 <int$$1); i$$0 ++) {
                array$$0 [i$$0] = (Feed.CallToAction2) parcel$$4.readSerializable();
            }
        }
        return array$$0;
    }

    /**
     * Reads no presence flag; the caller has already consumed it before calling.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel$$4) {
        Feed.ImageUrl imageUrl$$2 = new Feed.ImageUrl();
        imageUrl$$2.xxxhdpi = parcel$$4.readString();
        imageUrl$$2.ldpi = parcel$$4.readString();
        imageUrl$$2.mdpi = parcel$$4.readString();
        imageUrl$$2.xxhdpi = parcel$$4.readString();
        imageUrl$$2.hdpi = parcel$$4.readString();
        (imageUrl$$2).xhdpi = parcel$$4.readString();
        return imageUrl$$2;
    }

    /**
     * The field order here is what readCabCardFeedData relies on; reordering either side misaligns
     * every later value without raising an error.
     */
    private void writeCabCardFeedData(CabCardFeed.Data data$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString((data$$1).rateColumnText);
        if ((data$$1).cabListing == null) {
            parcel$$1 .writeInt(-1);
        } else {
            // size() is written ahead of the items, so it must equal the number of objects the
            // loop writes.
            parcel$$1 .writeInt((data$$1).cabListing.size());
            for (CabCardFeed.CabItem cabItem$$0 : (data$$1).cabListing) {
                parcel$$1 .writeSerializable(cabItem$$0);
            }
        }
        parcel$$1 .writeString((data$$1).etaColumnText);
        writeCallToAction$$array(((Feed.CardData) data$$1).cta, parcel$$1, flags);
        if (((Feed.CardData) data$$1).cardIcon == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeImageUrl(((Feed.CardData) data$$1).cardIcon, parcel$$1, flags);
        }
        parcel$$1 .writeSerializable(((Feed.CardData) data$$1).rbd);
        writeCallToAction$$array(((Feed.CardData) data$$1).callToActions, parcel$$1, flags);
        parcel$$1 .writeInt(((Feed.CardData) data$$1).id);
        parcel$$1 .writeString(((Feed.CardData) data$$1).cardSubtitle);
        parcel$$1 .writeString(((Feed.CardData) data$$1).cardTitle);
    }

    private void writeCallToAction$$array(Feed.CallToAction2[] ctaArray$$0, Parcel parcel$$1, int flags) {
        if (ctaArray$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(ctaArray$$0 .length);
            for (Feed.CallToAction2 callToAction$$0 : ctaArray$$0) {
                parcel$$1 .writeSerializable(callToAction$$0);
            }
        }
    }

    /**
     * Writes all six density strings in the order readImageUrl reads them; Parcel carries a null
     * URL as a null string.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString((imageUrl$$1).xxxhdpi);
        parcel$$1 .writeString((imageUrl$$1).ldpi);
        parcel$$1 .writeString((imageUrl$$1).mdpi);
        parcel$$1 .writeString((imageUrl$$1).xxhdpi);
        parcel$$1 .writeString((imageUrl$$1).hdpi);
        parcel$$1 .writeString((imageUrl$$1).xhdpi);
    }

    /**
     * Creator exposed through CREATOR; createFromParcel delegates to the Parcel constructor.
     */
    public static final class CabCardFeedDataParcelableCreator
        implements Parcelable.Creator<CabCardFeed$Data$$Parcelable>
    {


        @Override
        public CabCardFeed$Data$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new CabCardFeed$Data$$Parcelable(parcel$$5);
        }

        @Override
        public CabCardFeed$Data$$Parcelable[] newArray(int size) {
            return new CabCardFeed$Data$$Parcelable[size] ;
        }

    }

}
