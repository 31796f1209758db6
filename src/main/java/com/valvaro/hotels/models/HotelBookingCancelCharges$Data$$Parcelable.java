/*
 * Lets a single HotelBookingCancelCharges.Data cross an Android Parcel through Parceler's
 * ParcelWrapper. The layout is a 1 or -1 presence marker, then amount and title as strings. The
 * Parcel constructor and writeToParcel must use the same field order; otherwise title and amount
 * would come back swapped.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelBookingCancelCharges$Data$$Parcelable
    implements Parcelable, ParcelWrapper<HotelBookingCancelCharges.Data>
{

    private HotelBookingCancelCharges.Data data$$0;

    public HotelBookingCancelCharges$Data$$Parcelable(Parcel parcel) {
        // A -1 restores a null Data. For example, a non-null item that was written reads back as
        // 1, amount, title.
        data$$0 = ((parcel.readInt() == -1)
            ? null
            : readcom_valvaro_hotels_models_HotelBookingCancelCharges$Data(parcel));
    }

    /**
     * Wraps the given object as-is for later writing; null is allowed.
     */
    public HotelBookingCancelCharges$Data$$Parcelable(HotelBookingCancelCharges.Data data) {
        data$$0 = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_hotels_models_HotelBookingCancelCharges$Data(data$$0, parcel, flags);
        }
    }

    private HotelBookingCancelCharges.Data readcom_valvaro_hotels_models_HotelBookingCancelCharges$Data(Parcel parcel) {
        HotelBookingCancelCharges.Data data;
        data = new HotelBookingCancelCharges.Data();
        data.amount = parcel.readString();
        data.title = parcel.readString();
        return data;
    }

    private void writecom_valvaro_hotels_models_HotelBookingCancelCharges$Data(HotelBookingCancelCharges.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.amount);
        parcel.writeString(data.title);
    }

    /**
     * Only an int marker and strings are written, so there are no special contents to report.
     */
    public int describeContents() {
        return  0;
    }

    public HotelBookingCancelCharges.Data getParcel() {
        return data$$0;
    }

    /**
     * Android reads this static CREATOR to build wrappers from parcels and to make typed arrays of
     * them.
     */
    public final static HotelBookingCancelChargesDataCreator CREATOR = new HotelBookingCancelChargesDataCreator();
    public static final class HotelBookingCancelChargesDataCreator
        implements Parcelable.Creator<HotelBookingCancelCharges$Data$$Parcelable>
    {


        @Override
        public HotelBookingCancelCharges$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelBookingCancelCharges$Data$$Parcelable(parcel);
        }

        @Override
        public HotelBookingCancelCharges$Data$$Parcelable[] newArray(int size) {
            return new HotelBookingCancelCharges$Data$$Parcelable[size];
        }

    }

}
