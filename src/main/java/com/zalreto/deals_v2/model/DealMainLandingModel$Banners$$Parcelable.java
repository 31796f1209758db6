/*
 * Wraps a single DealMainLandingContent.DealBanner so it can pass through an Android Parcel under
 * the Parceler ParcelWrapper contract. writeToParcel writes a -1 or 1 presence marker, and when
 * the banner is present writeBanner adds imageUrl, deepLink and priority. The Parcel constructor,
 * reached through CREATOR, reads the marker, and then readBanner reads the same three values in
 * that order. The layout after the marker matches what the landing-content wrapper writes for each
 * banner inside its array.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealMainLandingModel$Banners$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<DealMainLandingContent.DealBanner>
{
    /**
     * The wrapped banner; null is allowed and round-trips as a single -1.
     */
    private DealMainLandingContent.DealBanner banner$$0;

    public DealMainLandingModel$Banners$$Parcelable(DealMainLandingContent.DealBanner banner$$0)
    {
        this.banner$$0 = banner$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (banner$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBanner(banner$$0, parcel, flags);
        }
    }

    private void writeBanner(DealMainLandingContent.DealBanner banner$$1, android.os.Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(banner$$1.imageUrl);
        parcel$$0.writeString(banner$$1.deepLink);
        // priority goes out with no presence marker, so readBanner always reads exactly one int
        // for it.
        parcel$$0.writeInt(banner$$1.priority);
    }

    public int describeContents()
    {
        return 0;
    }

    public DealMainLandingContent.DealBanner getParcel()
    {
        return banner$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealMainLandingModel$Banners$$Parcelable>
    {

        public DealMainLandingModel$Banners$$Parcelable[] newArray(int size)
        {
            return new DealMainLandingModel$Banners$$Parcelable[size];
        }

        public DealMainLandingModel$Banners$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
        {
            return new DealMainLandingModel$Banners$$Parcelable(parcel$$1);
        }

    }

    public DealMainLandingModel$Banners$$Parcelable(android.os.Parcel parcel$$2)
    {
        // A -1 marker ends the read with a null banner; any other value means the three fields
        // follow.
        if (parcel$$2.readInt() == -1) {
            banner$$0 = null;
        } else {
            banner$$0 = readBanner(parcel$$2);
        }
    }

    private DealMainLandingContent.DealBanner readBanner(android.os.Parcel parcel$$3)
    {
        DealMainLandingContent.DealBanner banner$$2 = new DealMainLandingContent.DealBanner();
        banner$$2.imageUrl = parcel$$3.readString();
        banner$$2.deepLink = parcel$$3.readString();
        banner$$2.priority = parcel$$3.readInt();
        return banner$$2;
    }
}
