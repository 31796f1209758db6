/*
 * Moves a HotelAmenitiesData through an Android Parcel for Parceler. writeToParcel writes a
 * presence marker and then imgId and text. The Parcel constructor, reached through CREATOR, reads
 * the marker and rebuilds the object in that same order, and getParcel hands the wrapped object
 * back.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelAmenitiesData$$Parcelable implements Parcelable, ParcelWrapper<HotelAmenitiesData> {
    /**
     * Android finds this public static CREATOR by reflection; it rebuilds single wrappers and
     * sizes arrays of them.
     */
    public static final AmenitiesParcelCreator CREATOR = new AmenitiesParcelCreator();
    private HotelAmenitiesData amenitiesData;

    public static final class AmenitiesParcelCreator implements Parcelable.Creator<HotelAmenitiesData$$Parcelable> {
        public HotelAmenitiesData$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelAmenitiesData$$Parcelable(parcel);
        }

        public HotelAmenitiesData$$Parcelable[] newArray(int i) {
            return new HotelAmenitiesData$$Parcelable[i];
        }
    }

    public HotelAmenitiesData$$Parcelable(HotelAmenitiesData hotelAmenitiesData) {
        this.amenitiesData = hotelAmenitiesData;
    }

    public HotelAmenitiesData$$Parcelable(Parcel parcel) {
        // A marker of -1 means the wrapped object was null and nothing more is read. Any other
        // value means imgId and text follow.
        this.amenitiesData = parcel.readInt() == -1 ? null : readHotelAmenitiesData(parcel);
    }

    private HotelAmenitiesData readHotelAmenitiesData(Parcel parcel) {
        HotelAmenitiesData hotelAmenitiesData = new HotelAmenitiesData();
        hotelAmenitiesData.imgId = parcel.readString();
        hotelAmenitiesData.text = parcel.readString();
        return hotelAmenitiesData;
    }

    /**
     * The order must match readHotelAmenitiesData, because a Parcel stores bare values without
     * field names.
     */
    private void writeHotelAmenitiesData(HotelAmenitiesData hotelAmenitiesData, Parcel parcel, int i) {
        parcel.writeString(hotelAmenitiesData.imgId);
        parcel.writeString(hotelAmenitiesData.text);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public HotelAmenitiesData getParcel() {
        return this.amenitiesData;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Writing -1 for a null object lets the constructor restore null instead of an empty
        // HotelAmenitiesData.
        if (this.amenitiesData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeHotelAmenitiesData(this.amenitiesData, parcel, i);
    }
}
