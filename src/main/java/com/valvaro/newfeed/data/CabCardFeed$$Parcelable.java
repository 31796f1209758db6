/*
 * Wraps a CabCardFeed so it can travel in an Android Parcel under the Parceler library's
 * ParcelWrapper contract. Writing runs from writeToParcel through writeCabCardFeed and
 * writeCabCardFeedData down to the image and call-to-action helpers, and the Parcel constructor
 * reads back through the matching read helpers. A Parcel carries no field names, so each read
 * helper must take values in exactly the order its write helper put them, or every later value
 * shifts. Nested objects are preceded by a marker int, -1 for null and 1 for present, and lists
 * and arrays by their length or -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class CabCardFeed$$Parcelable
    implements Parcelable, ParcelWrapper<CabCardFeed>
{

    /**
     * The wrapped feed, possibly null; only the constructors assign it, and getParcel hands it
     * back.
     */
    private CabCardFeed cabCardFeed$$0;
    /**
     * Android looks up this static field by name to rebuild the wrapper when unparceling.
     */
    public static final CabCardFeed$$Parcelable.CabCardFeedParcelableCreator CREATOR = new CabCardFeed$$Parcelable.CabCardFeedParcelableCreator();

    public CabCardFeed$$Parcelable(Parcel parcel$$3) {
        CabCardFeed cabCardFeed$$1;
        // -1 is the null marker writeToParcel emits; any other value means a feed follows.
        if (parcel$$3.readInt() == -1) {
            cabCardFeed$$1 = null;
        } else {
            cabCardFeed$$1 = readCabCardFeed(parcel$$3);
        }
        cabCardFeed$$0 = cabCardFeed$$1;
    }

    public CabCardFeed$$Parcelable(CabCardFeed cabCardFeed$$2) {
        cabCardFeed$$0 = cabCardFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (cabCardFeed$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeCabCardFeed(cabCardFeed$$0, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CabCardFeed getParcel() {
        return cabCardFeed$$0;
    }

    private CabCardFeed readCabCardFeed(Parcel parcel$$4) {
        CabCardFeed cabCardFeed$$3 = new CabCardFeed();
        // The data block comes first because writeCabCardFeed writes it first; the four scalar
        // feed fields after it follow the writer's order too.
        cabCardFeed$$3.data = ((parcel$$4.readInt() == -1)?null:readCabCardFeedData(parcel$$4));
        (cabCardFeed$$3).updatedTime = parcel$$4.readString();
        (cabCardFeed$$3).preferenceId = parcel$$4.readInt();
        (cabCardFeed$$3).cardType = parcel$$4.readInt();
        (cabCardFeed$$3).systemTime = parcel$$4.readLong();
        return cabCardFeed$$3;
    }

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

    private CabCardFeed.Data readCabCardFeedData(Parcel parcel$$4) {
        CabCardFeed.Data data$$2 = new CabCardFeed.Data();
        data$$2.rateColumnText = parcel$$4.readString();
        // Length prefix of cabListing: -1 restores null, replacing the empty list a new Data
        // starts with, and 0 gives an empty list; e.g. two cabs arrive as 2 followed by two
        // serialized CabItem objects.
        int int$$0 = parcel$$4.readInt();
        ArrayList<CabCardFeed.CabItem> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<CabCardFeed.CabItem>();
            for (int i$$1 = 0; (i$$1 <int$$0); i$$1 ++) {
                // Each CabItem travels by Java serialization, so CabItem has to stay Serializable
                // for this cast to work.
                list$$0 .add((CabCardFeed.CabItem) parcel$$4.readSerializable());
            }
        }
        data$$2.cabListing = list$$0;
        // etaColumnText ends the fields declared on Data; the inherited CardData fields after it
        // must keep the writer's order, with cta and callToActions both in the length-prefixed
        // array format.
        data$$2.etaColumnText = parcel$$4.readString();
        ((Feed.CardData) data$$2).cta = readCallToAction$$array(parcel$$4);
        ((Feed.CardData) data$$2).cardIcon = ((parcel$$4.readInt() == -1)?null:readImageUrl(parcel$$4));
        ((Feed.CardData) data$$2).rbd = (Feed.Banner) parcel$$4.readSerializable();
        ((Feed.CardData) data$$2).callToActions = readCallToAction$$array(parcel$$4);
        ((Feed.CardData) data$$2).id = parcel$$4.readInt();
        ((Feed.CardData) data$$2).cardSubtitle = parcel$$4.readString();
        ((Feed.CardData) data$$2).cardTitle = parcel$$4.readString();
        return data$$2;
    }

    // A negative length stands for a null array
    private Feed.CallToAction2[] readCallToAction$$array(Parcel parcel$$4) {
        int int$$1 = parcel$$4.readInt();
        Feed.CallToAction2[] array$$0;
        if (int$$1 < 0) {
            array$$0 = null;
        } else {
            // A length of 0 yields an empty array rather than null.
            array$$0 = new Feed.CallToAction2[int$$1];
            for (int i$$0 = 0; (i$$0 <int$$1); i$$0 ++) {
                array$$0 [i$$0] = (Feed.CallToAction2) parcel$$4.readSerializable();
            }
        }
        return array$$0;
    }

    /**
     * Mirrors readCabCardFeed field for field; a field added to CabCardFeed must go into both
     * methods at the same position.
     */
    private void writeCabCardFeed(CabCardFeed cabCardFeed$$2, Parcel parcel$$1, int flags) {
        if ((cabCardFeed$$2).data == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeCabCardFeedData((cabCardFeed$$2).data, parcel$$1, flags);
        }
        parcel$$1 .writeString((cabCardFeed$$2).updatedTime);
        parcel$$1 .writeInt((cabCardFeed$$2).preferenceId);
        parcel$$1 .writeInt((cabCardFeed$$2).cardType);
        parcel$$1 .writeLong((cabCardFeed$$2).systemTime);
    }

    /**
     * Writes the six density URLs with no presence marker of its own; callers write -1 or 1 first,
     * and the order must match readImageUrl.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString((imageUrl$$1).xxxhdpi);
        parcel$$1 .writeString((imageUrl$$1).ldpi);
        parcel$$1 .writeString((imageUrl$$1).mdpi);
        parcel$$1 .writeString((imageUrl$$1).xxhdpi);
        parcel$$1 .writeString((imageUrl$$1).hdpi);
        parcel$$1 .writeString((imageUrl$$1).xhdpi);
    }

    private void writeCabCardFeedData(CabCardFeed.Data data$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString((data$$1).rateColumnText);
        if ((data$$1).cabListing == null) {
            parcel$$1 .writeInt(-1);
        } else {
            // The size goes ahead of the items so the reader knows how many objects to
            // deserialize.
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
        // rbd gets no separate marker; Parcel's serializable encoding carries a null value by
        // itself and readSerializable returns it.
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
     * Reached by the Android framework through CREATOR to rebuild wrappers from a Parcel and to
     * size arrays of them.
     */
    public static final class CabCardFeedParcelableCreator
        implements Parcelable.Creator<CabCardFeed$$Parcelable>
    {


        @Override
        public CabCardFeed$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new CabCardFeed$$Parcelable(parcel$$5);
        }

        @Override
        public CabCardFeed$$Parcelable[] newArray(int size) {
            return new CabCardFeed$$Parcelable[size] ;
        }

    }

}
