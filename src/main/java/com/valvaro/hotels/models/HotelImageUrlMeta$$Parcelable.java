/*
 * Carries a HotelImageUrlMeta through an Android Parcel for the Parceler library. writeToParcel
 * writes an int presence marker and then the eight string fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads the marker and the fields back in that same order.
 * getParcel hands the rebuilt object back to callers.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class HotelImageUrlMeta$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelImageUrlMeta> {

    public static final HotelImageUrlMeta$$Parcelable.ParcelCreator CREATOR = new HotelImageUrlMeta$$Parcelable.ParcelCreator();

    private HotelImageUrlMeta hotelImageUrlMeta;

    public HotelImageUrlMeta$$Parcelable(Parcel parcel) {
        // A marker of -1 means null was written; any other int leads to reading the eight fields.
        hotelImageUrlMeta = parcel.readInt() == -1 ? null : this.readHotelImageUrlMeta(parcel);
    }

    public HotelImageUrlMeta$$Parcelable(HotelImageUrlMeta hotelImageUrlMeta) {
        this.hotelImageUrlMeta = hotelImageUrlMeta;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The marker is written first so the reading constructor can tell null apart from an object
     * whose fields are all null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelImageUrlMeta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeHotelImageUrlMeta(hotelImageUrlMeta, parcel, flags);
        }
    }

    /**
     * Parcel data is positional, so this order must match writeHotelImageUrlMeta line for line;
     * swapping two reads would silently put, say, the listing suffix into gallerySuffix. A null
     * string written by writeString reads back as null.
     */
    private HotelImageUrlMeta readHotelImageUrlMeta(Parcel parcel) {
        HotelImageUrlMeta hotelImageUrlMeta = new HotelImageUrlMeta();
        hotelImageUrlMeta.imageBaseUrl = parcel.readString();
        hotelImageUrlMeta.partnerImageExtension = parcel.readString();
        hotelImageUrlMeta.imageExtension = parcel.readString();
        hotelImageUrlMeta.gallerySuffix = parcel.readString();
        hotelImageUrlMeta.listingSuffix = parcel.readString();
        hotelImageUrlMeta.partnerImgBaseUrl = parcel.readString();
        hotelImageUrlMeta.imageResolution = parcel.readString();
        hotelImageUrlMeta.thumbnailSuffix = parcel.readString();
        return hotelImageUrlMeta;
    }

    private void writeHotelImageUrlMeta(HotelImageUrlMeta hotelImageUrlMeta, Parcel parcel, int flags) {
        parcel.writeString(hotelImageUrlMeta.imageBaseUrl);
        parcel.writeString(hotelImageUrlMeta.partnerImageExtension);
        parcel.writeString(hotelImageUrlMeta.imageExtension);
        parcel.writeString(hotelImageUrlMeta.gallerySuffix);
        parcel.writeString(hotelImageUrlMeta.listingSuffix);
        parcel.writeString(hotelImageUrlMeta.partnerImgBaseUrl);
        parcel.writeString(hotelImageUrlMeta.imageResolution);
        parcel.writeString(hotelImageUrlMeta.thumbnailSuffix);
    }

    public HotelImageUrlMeta getParcel() {
        return hotelImageUrlMeta;
    }

    /**
     * Android calls this through CREATOR to rebuild wrappers from a Parcel.
     */
    public static final class ParcelCreator implements Parcelable.Creator<HotelImageUrlMeta$$Parcelable> {

        @Override
        public HotelImageUrlMeta$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelImageUrlMeta$$Parcelable(parcel);
        }

        @Override
        public HotelImageUrlMeta$$Parcelable[] newArray(int size) {
            // The returned array holds only nulls until the framework fills it.
            return new HotelImageUrlMeta$$Parcelable[size];
        }
    }

}
