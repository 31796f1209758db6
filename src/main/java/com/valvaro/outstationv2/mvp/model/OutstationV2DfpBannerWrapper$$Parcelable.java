/*
 * Lets an OutstationV2DfpBannerWrapper travel through an Android Parcel by flattening it, with its
 * nested AdExploreOffer and Feed.ImageUrl, into one flat run of ints and strings. Writing goes
 * from writeToParcel to the banner writer, then the offer writer, then the image-URL writer.
 * Reading goes through the Parcel constructor and the read helpers in exactly the same order. Each
 * nullable object is preceded by a marker int, -1 for null and 1 otherwise, which tells the reader
 * whether its fields follow. A change to any write order must be repeated in the matching read
 * order, or every later value lands in the wrong field.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2DfpBannerWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper>
{

    public OutstationV2DfpBannerWrapper$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper outstationv2DfpBannerWrapper$$0)
    {
        // Holds the given object, which may be null; writeToParcel records a null as the -1
        // marker.
        wrapper = outstationv2DfpBannerWrapper$$0;
    }

    /**
     * The outer marker comes first because the Parcel constructor reads it before anything else.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (wrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOutstationV2DfpBannerWrapper(wrapper, parcel, flags);
        }
    }

    /**
     * Writes the optional banner behind its own marker, then position. Position is a primitive
     * int, so it needs no marker and is written last.
     */
    private void writeOutstationV2DfpBannerWrapper(com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper outstationv2DfpBannerWrapper, android.os.Parcel parcel, int flags)
    {
        if (outstationv2DfpBannerWrapper.banner == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAdExploreOffer(outstationv2DfpBannerWrapper.banner, parcel, flags);
        }
        parcel.writeInt(outstationv2DfpBannerWrapper.position);
    }

    /**
     * Writes six strings, then the optional imageUrl behind a marker, then bannerName and
     * bannerCategory. readAdExploreOffer reads them back in exactly this sequence, and writeString
     * accepts null strings directly.
     */
    private void writeAdExploreOffer(com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(adExploreOffer.orderId);
        parcel.writeString(adExploreOffer.lineItemId);
        parcel.writeString(adExploreOffer.dfpImageUri);
        parcel.writeString(adExploreOffer.adUnitId);
        parcel.writeString(adExploreOffer.creativeId);
        parcel.writeString(adExploreOffer.deeplink);
        if (adExploreOffer.imageUrl == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFeedImageUrl(adExploreOffer.imageUrl, parcel, flags);
        }
        parcel.writeString(adExploreOffer.bannerName);
        parcel.writeString(adExploreOffer.bannerCategory);
    }

    /**
     * The density variants go out in a fixed order, xxxhdpi first and xhdpi last, which
     * readFeedImageUrl repeats. Keep both lists aligned.
     */
    private void writeFeedImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(imageUrl.xxxhdpi);
        parcel.writeString(imageUrl.ldpi);
        parcel.writeString(imageUrl.mdpi);
        parcel.writeString(imageUrl.xxhdpi);
        parcel.writeString(imageUrl.hdpi);
        parcel.writeString(imageUrl.xhdpi);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the object that was passed in or rebuilt from a parcel; it may be null.
     */
    public com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper getParcel()
    {
        return wrapper;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<OutstationV2DfpBannerWrapper$$Parcelable>
    {

        @Override
        public OutstationV2DfpBannerWrapper$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new OutstationV2DfpBannerWrapper$$Parcelable(parcel);
        }

        @Override
        public OutstationV2DfpBannerWrapper$$Parcelable[] newArray(int size)
        {
            return new OutstationV2DfpBannerWrapper$$Parcelable[size];
        }
    }

    /**
     * The wrapped model; a null value round-trips as null.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper wrapper;

    /**
     * Reads the outer marker: -1 gives a null wrapper, and any other value means a full object
     * follows.
     */
    public OutstationV2DfpBannerWrapper$$Parcelable(android.os.Parcel parcel)
    {
        if (parcel.readInt() == -1) {
            wrapper = null;
        } else {
            wrapper = readOutstationV2DfpBannerWrapper(parcel);
        }
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper readOutstationV2DfpBannerWrapper(android.os.Parcel parcel)
    {
        com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper outstationv2DfpBannerWrapper = new com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper();
        com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer = null;
        // Any marker other than -1 means an offer was written; without one, banner stays null.
        if (parcel.readInt() != -1) {
            adExploreOffer = readAdExploreOffer(parcel);
        }
        outstationv2DfpBannerWrapper.banner = adExploreOffer;
        // Position follows the banner block in the write order, so it can only be read after all
        // of the offer's fields are consumed.
        outstationv2DfpBannerWrapper.position = parcel.readInt();
        return outstationv2DfpBannerWrapper;
    }

    private com.zalreto.landing.explore.data.AdExploreOffer readAdExploreOffer(android.os.Parcel parcel)
    {
        com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer = new com.zalreto.landing.explore.data.AdExploreOffer();
        adExploreOffer.orderId = parcel.readString();
        adExploreOffer.lineItemId = parcel.readString();
        adExploreOffer.dfpImageUri = parcel.readString();
        adExploreOffer.adUnitId = parcel.readString();
        adExploreOffer.creativeId = parcel.readString();
        adExploreOffer.deeplink = parcel.readString();
        modularity.core.Feed.ImageUrl imageUrl = null;
        // A -1 marker leaves imageUrl null; otherwise the six density strings follow before
        // bannerName.
        if (parcel.readInt() != -1) {
            imageUrl = readFeedImageUrl(parcel);
        }
        adExploreOffer.imageUrl = imageUrl;
        adExploreOffer.bannerName = parcel.readString();
        adExploreOffer.bannerCategory = parcel.readString();
        return adExploreOffer;
    }

    private modularity.core.Feed.ImageUrl readFeedImageUrl(android.os.Parcel parcel)
    {
        modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
        imageUrl.xxxhdpi = parcel.readString();
        imageUrl.ldpi = parcel.readString();
        imageUrl.mdpi = parcel.readString();
        imageUrl.xxhdpi = parcel.readString();
        imageUrl.hdpi = parcel.readString();
        imageUrl.xhdpi = parcel.readString();
        return imageUrl;
    }
}
