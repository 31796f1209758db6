/*
 * Converts a HotelGalleryImageData to and from an Android Parcel: a -1 or 1 marker for null or
 * present, then its four strings in a fixed order. writeHotelGalleryImageData and
 * readHotelGalleryImageData must list text, url, thumbnailUrl and galleryUrl in the same sequence.
 * The Parcel holds no names, so swapping two writes would silently swap the values read back.
 * Android rebuilds the wrapper through CREATOR, and getParcel returns the model inside.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes a HotelGalleryImageData to and reads it from a Parcel.
 */
public class HotelGalleryImageData$$Parcelable implements Parcelable, ParcelWrapper<HotelGalleryImageData> {
    private HotelGalleryImageData hotelGalleryImageData;

    public HotelGalleryImageData$$Parcelable(android.os.Parcel input) {
        // Only -1 means a null object. The strings need no markers of their own, since writeString
        // and readString already carry null.
        this.hotelGalleryImageData = input.readInt() == -1 ? null : readHotelGalleryImageData(input);
    }

    public HotelGalleryImageData$$Parcelable(HotelGalleryImageData hotelGalleryImageData) {
        this.hotelGalleryImageData = hotelGalleryImageData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (hotelGalleryImageData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelGalleryImageData(hotelGalleryImageData, parcel, flags);
        }
    }

    private HotelGalleryImageData readHotelGalleryImageData(android.os.Parcel parcel) {
        HotelGalleryImageData hotelGalleryImageData = new HotelGalleryImageData();
        hotelGalleryImageData.text = parcel.readString();
        hotelGalleryImageData.url = parcel.readString();
        hotelGalleryImageData.thumbnailUrl = parcel.readString();
        hotelGalleryImageData.galleryUrl = parcel.readString();
        return hotelGalleryImageData;
    }

    private void writeHotelGalleryImageData(HotelGalleryImageData hotelGalleryImageData, android.os.Parcel parcel, int flags) {
        parcel.writeString(hotelGalleryImageData.text);
        parcel.writeString(hotelGalleryImageData.url);
        parcel.writeString(hotelGalleryImageData.thumbnailUrl);
        parcel.writeString(hotelGalleryImageData.galleryUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelGalleryImageData getParcel() {
        return hotelGalleryImageData;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling; newArray serves arrays
     * of wrappers.
     */
    public static final Creator<HotelGalleryImageData$$Parcelable> CREATOR = new Creator<HotelGalleryImageData$$Parcelable>() {
        @Override
        public HotelGalleryImageData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelGalleryImageData$$Parcelable(parcel);
        }

        @Override
        public HotelGalleryImageData$$Parcelable[] newArray(int size) {
            return new HotelGalleryImageData$$Parcelable[size];
        }
    };
}
