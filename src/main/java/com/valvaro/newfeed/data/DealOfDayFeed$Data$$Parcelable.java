/*
 * Parcels a DealOfDayFeed.Data by itself, without the surrounding feed. It uses the same
 * marker-and-position layout for Data that DealOfDayFeed$$Parcelable uses inside a feed. The
 * Parcel constructor reads a null marker and then delegates to readDealOfDayFeedData and
 * readImageUrl, and writeToParcel mirrors this through writeDealOfDayFeedData and writeImageUrl.
 * Values are identified only by position, so reads and writes must stay in lockstep.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class DealOfDayFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.DealOfDayFeed.Data>
{

    /**
     * The wrapped Data. It may be null and is then written as a lone -1.
     */
    private com.valvaro.newfeed.data.DealOfDayFeed.Data data$$0;
    /**
     * Looked up by Android under the name CREATOR to recreate this wrapper from a Parcel.
     */
    public final static com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable.DealOfDayFeedDataCreator CREATOR = new com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable.DealOfDayFeedDataCreator();

    /**
     * Any marker other than -1 is taken as present, and the full Data body is read next.
     */
    public DealOfDayFeed$Data$$Parcelable(Parcel parcel$$2) {
        com.valvaro.newfeed.data.DealOfDayFeed.Data data$$1;
        if (parcel$$2 .readInt() == -1) {
            data$$1 = null;
        } else {
            data$$1 = readDealOfDayFeedData(parcel$$2);
        }
        data$$0 = data$$1;
    }

    /**
     * Stores the given Data reference as is; writeToParcel serializes it later.
     */
    public DealOfDayFeed$Data$$Parcelable(com.valvaro.newfeed.data.DealOfDayFeed.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (data$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeDealOfDayFeedData(data$$0, parcel$$0, flags);
        }
    }

    /**
     * Mirrors writeDealOfDayFeedData read for read. Adding, removing or reordering a field on one
     * side alone makes every later read pick up the wrong value.
     */
    private com.valvaro.newfeed.data.DealOfDayFeed.Data readDealOfDayFeedData(Parcel parcel$$1) {
        com.valvaro.newfeed.data.DealOfDayFeed.Data data$$3 = new com.valvaro.newfeed.data.DealOfDayFeed.Data();
        data$$3 .deal = parcel$$1 .readString();
        data$$3 .priceSaved = parcel$$1 .readInt();
        data$$3 .deeplink = parcel$$1 .readString();
        // A -1 marker yields a null imageUrl. Otherwise six density strings follow and are read by
        // readImageUrl.
        data$$3 .imageUrl = (parcel$$1 .readInt() == -1 ? null : readImageUrl(parcel$$1));
        data$$3 .storeName = parcel$$1 .readString();
        data$$3 .dealDetails = parcel$$1 .readString();
        data$$3 .tag = parcel$$1 .readString();
        data$$3 .imgBase = parcel$$1 .readString();
        data$$3 .offerTitle = parcel$$1 .readString();
        // The length prefix drives the array. A negative value gives null, 0 gives an empty array,
        // and a length of 3 reads three serialized CallToAction2 objects in turn.
        int length$$0 = parcel$$1 .readInt();
        Feed.CallToAction2[] array$$0;
        if (length$$0 < 0) {
            array$$0 = null;
        } else {
            array$$0 = new Feed.CallToAction2[length$$0] ;
            for (int i$$0 = 0; i$$0 < length$$0; i$$0 ++) {
                array$$0 [i$$0]  = (Feed.CallToAction2) parcel$$1 .readSerializable();
            }
        }
        data$$3 .cta = array$$0;
        // cardIcon uses the same marker-then-six-strings layout as imageUrl.
        data$$3 .cardIcon = (parcel$$1 .readInt() == -1 ? null : readImageUrl(parcel$$1));
        // The banner is read as a bare serialized object, with no marker in front of it.
        data$$3 .rbd = (Feed.Banner) parcel$$1 .readSerializable();
        // callToActions uses its own length prefix, separate from the one for cta.
        int length$$1 = parcel$$1 .readInt();
        Feed.CallToAction2[] array$$1;
        if (length$$1 < 0) {
            array$$1 = null;
        } else {
            array$$1 = new Feed.CallToAction2[length$$1] ;
            for (int i$$1 = 0; i$$1 < length$$1; i$$1 ++) {
                array$$1 [i$$1]  = (Feed.CallToAction2) parcel$$1 .readSerializable();
            }
        }
        data$$3 .callToActions = array$$1;
        data$$3 .id = parcel$$1 .readInt();
        data$$3 .cardSubtitle = parcel$$1 .readString();
        data$$3 .cardTitle = parcel$$1 .readString();
        return data$$3;
    }

    /**
     * The order is xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, exactly as writeImageUrl emits it.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel$$2) {
        Feed.ImageUrl imageUrl$$1 = new Feed.ImageUrl();
        imageUrl$$1 .xxxhdpi = parcel$$2 .readString();
        imageUrl$$1 .ldpi = parcel$$2 .readString();
        imageUrl$$1 .mdpi = parcel$$2 .readString();
        imageUrl$$1 .xxhdpi = parcel$$2 .readString();
        imageUrl$$1 .hdpi = parcel$$2 .readString();
        imageUrl$$1 .xhdpi = parcel$$2 .readString();
        return imageUrl$$1;
    }

    /**
     * Writes Data fields in the order readDealOfDayFeedData expects them, with markers for the two
     * image URL objects and length prefixes for the two arrays.
     */
    private void writeDealOfDayFeedData(com.valvaro.newfeed.data.DealOfDayFeed.Data data$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString(data$$1 .deal);
        parcel$$1 .writeInt(data$$1 .priceSaved);
        parcel$$1 .writeString(data$$1 .deeplink);
        if (data$$1 .imageUrl == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeImageUrl(data$$1 .imageUrl, parcel$$1, flags);
        }
        parcel$$1 .writeString(data$$1 .storeName);
        parcel$$1 .writeString(data$$1 .dealDetails);
        parcel$$1 .writeString(data$$1 .tag);
        parcel$$1 .writeString(data$$1 .imgBase);
        parcel$$1 .writeString(data$$1 .offerTitle);
        // A null array becomes -1 so the reader can tell it apart from an empty array, which
        // writes 0.
        if (data$$1 .cta == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$1 .cta.length);
            for (Feed.CallToAction2 callToAction2$$0 : data$$1 .cta) {
                parcel$$1 .writeSerializable(callToAction2$$0);
            }
        }
        if (data$$1 .cardIcon == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeImageUrl(data$$1 .cardIcon, parcel$$1, flags);
        }
        // Serialized directly, matching the unmarked readSerializable on the read side.
        parcel$$1 .writeSerializable(data$$1 .rbd);
        if (data$$1 .callToActions == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$1 .callToActions.length);
            for (Feed.CallToAction2 callToAction2$$1 : data$$1 .callToActions) {
                parcel$$1 .writeSerializable(callToAction2$$1);
            }
        }
        parcel$$1 .writeInt(data$$1 .id);
        parcel$$1 .writeString(data$$1 .cardSubtitle);
        parcel$$1 .writeString(data$$1 .cardTitle);
    }

    /**
     * Writes six strings in a fixed order. The flags argument is passed in but not used here.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$2, int flags) {
        parcel$$2 .writeString(imageUrl$$1 .xxxhdpi);
        parcel$$2 .writeString(imageUrl$$1 .ldpi);
        parcel$$2 .writeString(imageUrl$$1 .mdpi);
        parcel$$2 .writeString(imageUrl$$1 .xxhdpi);
        parcel$$2 .writeString(imageUrl$$1 .hdpi);
        parcel$$2 .writeString(imageUrl$$1 .xhdpi);
    }

    /**
     * Returns 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped Data, or null if a null Data was parcelled.
     */
    @Override
    public com.valvaro.newfeed.data.DealOfDayFeed.Data getParcel() {
        return data$$0;
    }

    /**
     * Builds wrappers from a Parcel through the Parcel constructor. newArray returns an array of
     * null slots.
     */
    public static final class DealOfDayFeedDataCreator
        implements Parcelable.Creator<com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable>
    {


        @Override
        public com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable(parcel$$0);
        }

        @Override
        public com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable[] newArray(int size) {
            return new com.valvaro.newfeed.data.DealOfDayFeed$Data$$Parcelable[size] ;
        }

    }

}
