/*
 * Carries a HotelBookingDetail across an Android Parcel using Parceler's ParcelWrapper: a presence
 * marker of 1 or -1, then five strings in a fixed order. The Parcel constructor and writeToParcel
 * rely on that order matching exactly, so a field added to the model must be written and read at
 * the same position in both helpers.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelBookingDetail$$Parcelable
    implements Parcelable, ParcelWrapper<HotelBookingDetail>
{

    private HotelBookingDetail hotelBookingDetail$$0;

    public HotelBookingDetail$$Parcelable(Parcel parcel) {
        // A -1 gives a null detail. Otherwise hotelString, guestDetail, orderId, travelDate and
        // imageUrl follow as strings.
        hotelBookingDetail$$0 = ((parcel.readInt() == -1)
            ? null
            : readcom_valvaro_hotels_models_HotelBookingDetail(parcel));
    }

    /**
     * Holds the given object for later writing; null is allowed and is written as -1.
     */
    public HotelBookingDetail$$Parcelable(HotelBookingDetail hotelBookingDetail) {
        hotelBookingDetail$$0 = hotelBookingDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelBookingDetail$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_hotels_models_HotelBookingDetail(hotelBookingDetail$$0, parcel, flags);
        }
    }

    private HotelBookingDetail readcom_valvaro_hotels_models_HotelBookingDetail(Parcel parcel) {
        HotelBookingDetail hotelBookingDetail;
        hotelBookingDetail = new HotelBookingDetail();
        hotelBookingDetail.hotelString = parcel.readString();
        hotelBookingDetail.guestDetail = parcel.readString();
        hotelBookingDetail.orderId = parcel.readString();
        hotelBookingDetail.travelDate = parcel.readString();
        hotelBookingDetail.imageUrl = parcel.readString();
        return hotelBookingDetail;
    }

    private void writecom_valvaro_hotels_models_HotelBookingDetail(HotelBookingDetail hotelBookingDetail, Parcel parcel, int flags) {
        parcel.writeString(hotelBookingDetail.hotelString);
        parcel.writeString(hotelBookingDetail.guestDetail);
        parcel.writeString(hotelBookingDetail.orderId);
        parcel.writeString(hotelBookingDetail.travelDate);
        parcel.writeString(hotelBookingDetail.imageUrl);
    }

    /**
     * Only strings and an int marker are written, so no special contents are reported.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped detail, which may be null.
     */
    public HotelBookingDetail getParcel() {
        return hotelBookingDetail$$0;
    }

    /**
     * Android looks up this static CREATOR when it unparcels the wrapper.
     */
    public final static HotelBookingDetailCreator CREATOR = new HotelBookingDetailCreator();
    public static final class HotelBookingDetailCreator implements Parcelable.Creator<HotelBookingDetail$$Parcelable> {


        @Override
        public HotelBookingDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelBookingDetail$$Parcelable(parcel);
        }

        @Override
        public HotelBookingDetail$$Parcelable[] newArray(int size) {
            return new HotelBookingDetail$$Parcelable[size];
        }

    }

}
