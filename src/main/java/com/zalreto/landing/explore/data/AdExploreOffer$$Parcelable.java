/*
 * Lets an AdExploreOffer travel through an Android Parcel. writeToParcel writes a presence marker,
 * -1 for null and 1 otherwise, and then each field in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads the marker and then the fields in that same order, so both sides
 * must stay in step. The nested image URL set gets its own marker plus six strings. isTracked and
 * dfpAdData are never written, so after reading they are false and null.
 */
package com.zalreto.landing.explore.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class AdExploreOffer$$Parcelable
    implements Parcelable, ParcelWrapper<AdExploreOffer>
{

    /**
     * Android finds this static field by name when it rebuilds the wrapper from a parcel.
     */
    public static final AdExploreOffer$$Parcelable.AdExploreOfferCreator CREATOR = new AdExploreOffer$$Parcelable.AdExploreOfferCreator();
    private AdExploreOffer adExploreOffer$$0;

    public AdExploreOffer$$Parcelable(Parcel parcel)
    {
        // A leading -1 means null was written; any other value means the offer's fields follow.
        adExploreOffer$$0 = parcel.readInt() != -1 ? readAdExploreOffer(parcel) : null;
    }

    public AdExploreOffer$$Parcelable(AdExploreOffer adexploreoffer)
    {
        adExploreOffer$$0 = adexploreoffer;
    }

    /**
     * Reads the strings in the order writeAdExploreOffer writes them; adding or moving a field on
     * one side only would shift every later read.
     */
    private AdExploreOffer readAdExploreOffer(Parcel parcel)
    {
        AdExploreOffer adexploreoffer = new AdExploreOffer();
        adexploreoffer.orderId = parcel.readString();
        adexploreoffer.lineItemId = parcel.readString();
        adexploreoffer.dfpImageUri = parcel.readString();
        adexploreoffer.adUnitId = parcel.readString();
        adexploreoffer.creativeId = parcel.readString();
        adexploreoffer.deeplink = parcel.readString();
        Feed.ImageUrl imageurl;
        // Same -1 null marker as the outer wrapper, here for the optional image URL set.
        if(parcel.readInt() == -1)
            imageurl = null;
        else
            imageurl = readImageUrl(parcel);
        adexploreoffer.imageUrl = imageurl;
        adexploreoffer.bannerName = parcel.readString();
        adexploreoffer.bannerCategory = parcel.readString();
        return adexploreoffer;
    }

    /**
     * The six density strings are read in the order writeImageUrl emits them, which is not sorted
     * by density.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel)
    {
        Feed.ImageUrl imageurl = new Feed.ImageUrl();
        imageurl.xxxhdpi = parcel.readString();
        imageurl.ldpi = parcel.readString();
        imageurl.mdpi = parcel.readString();
        imageurl.xxhdpi = parcel.readString();
        imageurl.hdpi = parcel.readString();
        imageurl.xhdpi = parcel.readString();
        return imageurl;
    }

    /**
     * The flags argument is passed along but no write here uses it.
     */
    private void writeAdExploreOffer(AdExploreOffer adexploreoffer, Parcel parcel, int i)
    {
        parcel.writeString(adexploreoffer.orderId);
        parcel.writeString(adexploreoffer.lineItemId);
        parcel.writeString(adexploreoffer.dfpImageUri);
        parcel.writeString(adexploreoffer.adUnitId);
        parcel.writeString(adexploreoffer.creativeId);
        parcel.writeString(adexploreoffer.deeplink);
        if(adexploreoffer.imageUrl == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeImageUrl(adexploreoffer.imageUrl, parcel, i);
        }
        parcel.writeString(adexploreoffer.bannerName);
        parcel.writeString(adexploreoffer.bannerCategory);
    }

    private void writeImageUrl(Feed.ImageUrl imageurl, Parcel parcel, int i)
    {
        parcel.writeString(imageurl.xxxhdpi);
        parcel.writeString(imageurl.ldpi);
        parcel.writeString(imageurl.mdpi);
        parcel.writeString(imageurl.xxhdpi);
        parcel.writeString(imageurl.hdpi);
        parcel.writeString(imageurl.xhdpi);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public AdExploreOffer getParcel()
    {
        return adExploreOffer$$0;
    }

    /**
     * For null only -1 is written, so the reader skips readAdExploreOffer entirely.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(adExploreOffer$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAdExploreOffer(adExploreOffer$$0, parcel, i);
        }
    }


    /**
     * Raw Creator whose untyped methods forward to typed helpers that build the wrapper or an
     * array of it.
     */
    public static final class AdExploreOfferCreator
        implements android.os.Parcelable.Creator
    {

        public AdExploreOffer$$Parcelable createParcelable(Parcel parcel)
        {
            return new AdExploreOffer$$Parcelable(parcel);
        }

        public AdExploreOffer$$Parcelable[] newParcelableArray(int i)
        {
            return new AdExploreOffer$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }
    }

}
