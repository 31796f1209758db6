/*
 * Wraps a Banners object so that Android can carry it through a Parcel. writeToParcel first writes
 * an int marker: -1 for a null banner, or 1 followed by the three fields from writeBanners. The
 * Parcel constructor, reached through CREATOR, reads that marker and rebuilds the object with
 * readBanners unless the marker is -1. getParcel hands back the wrapped banner, which is null when
 * a null was written.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Banners$$Parcelable
    implements Parcelable, ParcelWrapper<Banners>
{

    private Banners banners;
    public static final Banners$$Parcelable.BannersCreator CREATOR = new Banners$$Parcelable.BannersCreator();

    public Banners$$Parcelable(Parcel parcel)
    {
        // a leading -1 marks a null value
        Banners value;
        int marker = parcel .readInt();
        if (marker == -1) {
            value = null;
        } else {
            // Any marker other than -1 counts as present, so the reader takes the next string,
            // string and int as the banner's fields.
            value = readBanners(parcel);
        }
        banners = value;
    }

    public Banners$$Parcelable(Banners value) {
        banners = value;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (banners == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBanners(banners, parcel, flags);
        }
    }

    /**
     * A Parcel stores values by position only, so this must read image URL, link and type in the
     * same order that writeBanners writes them. Swapping two lines would shift every later value.
     */
    private Banners readBanners(Parcel parcel) {
        Banners value = new Banners();
        value .imageUrl = parcel .readString();
        value .link = parcel .readString();
        value .type = parcel .readInt();
        return value;
    }

    private void writeBanners(Banners value, Parcel parcel, int flags) {
        parcel .writeString(value .imageUrl);
        parcel .writeString(value .link);
        parcel .writeInt(value .type);
    }

    public Banners getParcel() {
        return banners;
    }

    public static final class BannersCreator
        implements Parcelable.Creator<Banners$$Parcelable>
    {


        public Banners$$Parcelable createFromParcel(Parcel parcel) {
            return new Banners$$Parcelable(parcel);
        }

        public Banners$$Parcelable[] newArray(int size) {
            return new Banners$$Parcelable[size];
        }

    }

}
