/*
 * Wraps a HotelFavouriteStatus for Android Parcel transport through Parceler's ParcelWrapper.
 * writeToParcel emits a presence marker followed by the success int and the message string. The
 * Parcel constructor, reached from CREATOR, reads them back in that order into a new object.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelFavouriteStatus$$Parcelable
    implements Parcelable, ParcelWrapper<HotelFavouriteStatus>
{

    private HotelFavouriteStatus hotelFavouriteStatus;
    /**
     * Android looks up this public static field to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HotelFavouriteStatus$$Parcelable> {

        @Override
        public HotelFavouriteStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelFavouriteStatus$$Parcelable(parcel);
        }

        @Override
        public HotelFavouriteStatus$$Parcelable[] newArray(int size) {
            return new HotelFavouriteStatus$$Parcelable[size] ;
        }

    }

    public HotelFavouriteStatus$$Parcelable(HotelFavouriteStatus status) {
        hotelFavouriteStatus = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null status, and the Parcel constructor reads this marker before anything
        // else.
        if (hotelFavouriteStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelFavouriteStatus(hotelFavouriteStatus, parcel, flags);
        }
    }

    /**
     * isUpdateSuccess is written before message, and readHotelFavouriteStatus reads them in that
     * same order.
     */
    private void writeHotelFavouriteStatus(HotelFavouriteStatus status, Parcel parcel, int flags) {
        parcel.writeInt(status.isUpdateSuccess);
        parcel.writeString(status.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelFavouriteStatus getParcel() {
        return hotelFavouriteStatus;
    }

    public HotelFavouriteStatus$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present, and then the two fields follow.
        if (parcel.readInt() == -1) {
            hotelFavouriteStatus = null;
        } else {
            hotelFavouriteStatus = readHotelFavouriteStatus(parcel);
        }
    }

    private HotelFavouriteStatus readHotelFavouriteStatus(Parcel parcel) {
        HotelFavouriteStatus status = new HotelFavouriteStatus();
        status.isUpdateSuccess = parcel.readInt();
        status.message = parcel.readString();
        return status;
    }

}
