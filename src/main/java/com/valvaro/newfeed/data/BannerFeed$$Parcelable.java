/*
 * Flattens a BannerFeed into an Android Parcel and rebuilds it, so the feed can be passed as a
 * Parcelable. writeToParcel walks the BannerFeed, then its Data, then each ImageUrl, writing every
 * field in a fixed order. The Parcel constructor reads the same fields back in exactly that order,
 * so each read method must change together with its write method. A leading int of -1 marks a null
 * object and 1 a present one, and arrays carry their length or -1. The rebuilt object is handed
 * out through ParcelWrapper.getParcel.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

public class BannerFeed$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.valvaro.newfeed.data.BannerFeed>
{

    /**
     * Android looks up a public static field named CREATOR to rebuild instances of this class from
     * a Parcel.
     */
    public static final BannerFeedCreator CREATOR = new BannerFeedCreator();

    /**
     * The wrapped feed; it may be null, which is written as a single -1 with nothing after it.
     */
    private com.valvaro.newfeed.data.BannerFeed bannerFeed;

    public BannerFeed$$Parcelable(android.os.Parcel parcel) {
        // Reads the presence flag first: -1 gives a null feed without reading further, and any
        // other value means a BannerFeed follows.
        bannerFeed = (parcel.readInt() == -1)?null:readBannerFeed(parcel);
    }

    public BannerFeed$$Parcelable(com.valvaro.newfeed.data.BannerFeed bannerFeed) {
        this.bannerFeed = bannerFeed;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (bannerFeed == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBannerFeed(bannerFeed, parcel, flags);
        }
    }

    /**
     * Reads in the order writeBannerFeed wrote: the Data block, updatedTime, preferenceId,
     * cardType, systemTime. Swapping any two reads would shift every later value onto the wrong
     * field.
     */
    private com.valvaro.newfeed.data.BannerFeed readBannerFeed(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.BannerFeed feed = new com.valvaro.newfeed.data.BannerFeed();
        feed .data = (parcel .readInt() == -1)?null:readBannerFeedData(parcel);
        feed .updatedTime = parcel .readString();
        feed .preferenceId = parcel .readInt();
        feed .cardType = parcel .readInt();
        feed .systemTime = parcel .readLong();
        return feed;
    }

    private com.valvaro.newfeed.data.BannerFeed.Data readBannerFeedData(android.os.Parcel parcel) {
        modularity.core.Feed.CallToAction2[] callToActions = null;
        com.valvaro.newfeed.data.BannerFeed.Data data = new com.valvaro.newfeed.data.BannerFeed.Data();
        data .deeplink = parcel .readString();
        data .imageUrls = (parcel .readInt() == -1)?null:readImageUrl(parcel);
        data .imageUrl = parcel .readString();
        data .imgColor = parcel .readString();
        data .imgBase = parcel .readString();
        // A negative length means the writer saw a null array, while 0 gives an empty array, so
        // null and empty survive the round trip as different values; a length of 2 is followed by
        // two serialized CallToAction2 objects.
        int ctaLength = parcel .readInt();
        modularity.core.Feed.CallToAction2[] cta;
        if (ctaLength < 0) {
            cta = null;
        } else {
            cta = new modularity.core.Feed.CallToAction2[ctaLength];
            for (int i = 0; i < ctaLength; i ++) {
                cta [i] = ((modularity.core.Feed.CallToAction2) parcel .readSerializable());
            }
        }
        data .cta = cta;
        data .cardIcon = (parcel .readInt() == -1)?null:readImageUrl(parcel);
        // rbd needs no presence flag, because writeSerializable records a null value itself and
        // readSerializable returns it as null.
        data .rbd = (modularity.core.Feed.Banner) parcel .readSerializable();
        // Uses the same length convention as cta, but the array stays at its initial null when the
        // length is negative.
        int callToActionsLength = parcel .readInt();
        if (callToActionsLength >= 0) {
            callToActions = new modularity.core.Feed.CallToAction2[callToActionsLength];
            for (int i = 0; i < callToActionsLength; i ++) {
                callToActions [i] = ((modularity.core.Feed.CallToAction2) parcel .readSerializable());
            }
        }
        data .callToActions = callToActions;
        data .id = parcel .readInt();
        data .cardSubtitle = parcel .readString();
        data .cardTitle = parcel .readString();
        return data;
    }

    /**
     * The six density strings are read as xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, matching
     * writeImageUrl; readString gives back null for a null string, so no flag is needed per entry.
     */
    private modularity.core.Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
        modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
        imageUrl .xxxhdpi = parcel .readString();
        imageUrl .ldpi = parcel .readString();
        imageUrl .mdpi = parcel .readString();
        imageUrl .xxhdpi = parcel .readString();
        imageUrl .hdpi = parcel .readString();
        imageUrl .xhdpi = parcel .readString();
        return imageUrl;
    }

    private void writeBannerFeed(com.valvaro.newfeed.data.BannerFeed feed, android.os.Parcel parcel, int flags) {
        // Writes 1 before the Data block so the reader knows to call readBannerFeedData; -1 means
        // no block follows.
        if (feed .data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBannerFeedData(feed .data, parcel, flags);
        }
        parcel .writeString(feed .updatedTime);
        parcel .writeInt(feed .preferenceId);
        parcel .writeInt(feed .cardType);
        parcel .writeLong(feed .systemTime);
    }

    private void writeBannerFeedData(com.valvaro.newfeed.data.BannerFeed.Data data, android.os.Parcel parcel, int flags) {
        parcel .writeString(data .deeplink);
        if (data .imageUrls == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(data .imageUrls, parcel, flags);
        }
        parcel .writeString(data .imageUrl);
        parcel .writeString(data .imgColor);
        parcel .writeString(data .imgBase);
        // Writes the length and then each element, or -1 for null; an empty array writes 0 and
        // nothing else.
        if (data .cta == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .cta.length);
            modularity.core.Feed.CallToAction2[] ctaItems = data .cta;
            int ctaLength = ctaItems.length;
            for (int i = 0; i < ctaLength; i ++) {
                modularity.core.Feed.CallToAction2 item = ctaItems[i];
                parcel .writeSerializable(item);
            }
        }
        if (data .cardIcon == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(data .cardIcon, parcel, flags);
        }
        parcel .writeSerializable(data .rbd);
        if (data .callToActions == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .callToActions.length);
            modularity.core.Feed.CallToAction2[] callToActionItems = data .callToActions;
            int callToActionsLength = callToActionItems.length;
            for (int i = 0; i < callToActionsLength; i ++) {
                modularity.core.Feed.CallToAction2 item = callToActionItems[i];
                parcel .writeSerializable(item);
            }
        }
        parcel .writeInt(data .id);
        parcel .writeString(data .cardSubtitle);
        parcel .writeString(data .cardTitle);
    }

    private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
        parcel .writeString(imageUrl .xxxhdpi);
        parcel .writeString(imageUrl .ldpi);
        parcel .writeString(imageUrl .mdpi);
        parcel .writeString(imageUrl .xxhdpi);
        parcel .writeString(imageUrl .hdpi);
        parcel .writeString(imageUrl .xhdpi);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    @Override
    public com.valvaro.newfeed.data.BannerFeed getParcel() {
        return bannerFeed;
    }

    /**
     * Its typed fromParcel and createArray back the untyped Creator methods that Android calls.
     */
    public final static class BannerFeedCreator
        implements Parcelable.Creator
    {


        @Override
        public Object createFromParcel(android.os.Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public BannerFeed$$Parcelable fromParcel(android.os.Parcel parcel) {
            return new BannerFeed$$Parcelable(parcel);
        }

        public BannerFeed$$Parcelable[] createArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new BannerFeed$$Parcelable[size] ;
        }

    }

}
