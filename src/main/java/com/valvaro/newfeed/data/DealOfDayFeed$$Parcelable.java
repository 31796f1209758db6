/*
 * Wraps a DealOfDayFeed so it can pass through an Android Parcel. Its fields, and those of its
 * nested Data and image URL objects, are written as a flat run of ints, strings, a long and
 * serialized objects, then rebuilt in the same order. The CREATOR calls the Parcel constructor,
 * which reads through readDealOfDayFeed, readDealOfDayFeedData and readImageUrl, while
 * writeToParcel goes through the matching write methods. The Parcel carries no field names, so
 * each read method must consume values in exactly the order its write counterpart produced them. A
 * nullable object is preceded by an int marker, -1 for null and 1 for present, and an array by its
 * length or -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class DealOfDayFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.DealOfDayFeed>
{

    /**
     * The wrapped feed. It may be null, in which case it round-trips as a single -1 marker and
     * nothing else.
     */
    private com.valvaro.newfeed.data.DealOfDayFeed dealOfDayFeed$$0;
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public final static com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable.DealOfDayFeedCreator CREATOR = new com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable.DealOfDayFeedCreator();

    /**
     * Reads the leading marker from writeToParcel. Only -1 means null; any other value leads to a
     * full read of the feed body.
     */
    public DealOfDayFeed$$Parcelable(Parcel parcel$$2) {
        com.valvaro.newfeed.data.DealOfDayFeed dealOfDayFeed$$1;
        if (parcel$$2 .readInt() == -1) {
            dealOfDayFeed$$1 = null;
        } else {
            dealOfDayFeed$$1 = readDealOfDayFeed(parcel$$2);
        }
        dealOfDayFeed$$0 = dealOfDayFeed$$1;
    }

    /**
     * Keeps the given feed reference, which may be null, for a later writeToParcel or getParcel.
     */
    public DealOfDayFeed$$Parcelable(com.valvaro.newfeed.data.DealOfDayFeed dealOfDayFeed$$2) {
        dealOfDayFeed$$0 = dealOfDayFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (dealOfDayFeed$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeDealOfDayFeed(dealOfDayFeed$$0, parcel$$0, flags);
        }
    }

    /**
     * Rebuilds a feed in the order writeDealOfDayFeed wrote it: the Data marker and body, then
     * updatedTime, preferenceId, cardType and systemTime. Moving any one read shifts every value
     * read after it.
     */
    private com.valvaro.newfeed.data.DealOfDayFeed readDealOfDayFeed(Parcel parcel$$1) {
        com.valvaro.newfeed.data.DealOfDayFeed.Data data$$0;
        com.valvaro.newfeed.data.DealOfDayFeed dealOfDayFeed$$0 = new com.valvaro.newfeed.data.DealOfDayFeed();
        if (parcel$$1 .readInt() == -1) {
            data$$0 = null;
        } else {
            data$$0 = readDealOfDayFeedData(parcel$$1);
        }
        dealOfDayFeed$$0 .data = data$$0;
        dealOfDayFeed$$0 .updatedTime = parcel$$1 .readString();
        dealOfDayFeed$$0 .preferenceId = parcel$$1 .readInt();
        dealOfDayFeed$$0 .cardType = parcel$$1 .readInt();
        dealOfDayFeed$$0 .systemTime = parcel$$1 .readLong();
        return dealOfDayFeed$$0;
    }

    private com.valvaro.newfeed.data.DealOfDayFeed.Data readDealOfDayFeedData(Parcel parcel$$1) {
        com.valvaro.newfeed.data.DealOfDayFeed.Data data$$1 = new com.valvaro.newfeed.data.DealOfDayFeed.Data();
        // From here the strings and ints follow writeDealOfDayFeedData field for field, starting
        // with deal, priceSaved and deeplink.
        data$$1 .deal = parcel$$1 .readString();
        data$$1 .priceSaved = parcel$$1 .readInt();
        data$$1 .deeplink = parcel$$1 .readString();
        // The int marker decides the size of what follows. A null imageUrl takes one int; a
        // present one takes the int plus six strings.
        data$$1 .imageUrl = (parcel$$1 .readInt() == -1 ? null : readImageUrl(parcel$$1));
        data$$1 .storeName = parcel$$1 .readString();
        data$$1 .dealDetails = parcel$$1 .readString();
        data$$1 .tag = parcel$$1 .readString();
        data$$1 .imgBase = parcel$$1 .readString();
        data$$1 .offerTitle = parcel$$1 .readString();
        // A negative length prefix gives a null array and 0 gives an empty array. For example, a
        // prefix of 2 is followed by exactly two serialized CallToAction2 entries.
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
        data$$1 .cta = array$$0;
        data$$1 .cardIcon = (parcel$$1 .readInt() == -1 ? null : readImageUrl(parcel$$1));
        // The banner has no marker of its own and goes through readSerializable directly, as
        // writeDealOfDayFeedData wrote it.
        data$$1 .rbd = (Feed.Banner) parcel$$1 .readSerializable();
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
        data$$1 .callToActions = array$$1;
        data$$1 .id = parcel$$1 .readInt();
        data$$1 .cardSubtitle = parcel$$1 .readString();
        data$$1 .cardTitle = parcel$$1 .readString();
        return data$$1;
    }

    /**
     * Reads the six density strings in the fixed order writeImageUrl uses, xxxhdpi first and xhdpi
     * last, which is not ascending density.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel$$2) {
        Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
        imageUrl$$0 .xxxhdpi = parcel$$2 .readString();
        imageUrl$$0 .ldpi = parcel$$2 .readString();
        imageUrl$$0 .mdpi = parcel$$2 .readString();
        imageUrl$$0 .xxhdpi = parcel$$2 .readString();
        imageUrl$$0 .hdpi = parcel$$2 .readString();
        imageUrl$$0 .xhdpi = parcel$$2 .readString();
        return imageUrl$$0;
    }

    /**
     * Writes the Data marker before the body, so that readDealOfDayFeed can skip the body when
     * data is null. The feed-level scalars come after it.
     */
    private void writeDealOfDayFeed(com.valvaro.newfeed.data.DealOfDayFeed dealOfDayFeed$$0, Parcel parcel$$1, int flags) {
        if (dealOfDayFeed$$0 .data == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeDealOfDayFeedData(dealOfDayFeed$$0 .data, parcel$$1, flags);
        }
        parcel$$1 .writeString(dealOfDayFeed$$0 .updatedTime);
        parcel$$1 .writeInt(dealOfDayFeed$$0 .preferenceId);
        parcel$$1 .writeInt(dealOfDayFeed$$0 .cardType);
        parcel$$1 .writeLong(dealOfDayFeed$$0 .systemTime);
    }

    /**
     * The field order here is the layout of Data inside the parcel. It matches the layout in
     * DealOfDayFeed$Data$$Parcelable.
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
        if (data$$1 .cta == null) {
            parcel$$1 .writeInt(-1);
        } else {
            // Writes the real length rather than 1, so the reader knows how many serialized
            // entries to read back.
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
        // Written with no null marker, mirroring the bare readSerializable in
        // readDealOfDayFeedData.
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

    private void writeImageUrl(Feed.ImageUrl imageUrl$$0, Parcel parcel$$2, int flags) {
        parcel$$2 .writeString(imageUrl$$0 .xxxhdpi);
        parcel$$2 .writeString(imageUrl$$0 .ldpi);
        parcel$$2 .writeString(imageUrl$$0 .mdpi);
        parcel$$2 .writeString(imageUrl$$0 .xxhdpi);
        parcel$$2 .writeString(imageUrl$$0 .hdpi);
        parcel$$2 .writeString(imageUrl$$0 .xhdpi);
    }

    /**
     * Returns 0, so the parcel is reported as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped feed, which is null when a null feed was parcelled.
     */
    @Override
    public com.valvaro.newfeed.data.DealOfDayFeed getParcel() {
        return dealOfDayFeed$$0;
    }

    /**
     * Android uses this creator both to rebuild a single wrapper and to size arrays of wrappers.
     * newArray only allocates slots, all of them null.
     */
    public static final class DealOfDayFeedCreator
        implements Parcelable.Creator<com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable>
    {


        @Override
        public com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable(parcel$$0);
        }

        @Override
        public com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable[] newArray(int size) {
            return new com.valvaro.newfeed.data.DealOfDayFeed$$Parcelable[size] ;
        }

    }

}
