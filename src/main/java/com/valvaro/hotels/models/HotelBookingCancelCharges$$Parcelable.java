/*
 * Wraps a HotelBookingCancelCharges so it can travel in an Android Parcel, using Parceler's
 * ParcelWrapper. writeToParcel writes a presence marker, then the data list, then key. The Parcel
 * constructor reads the same values back in the same order, so the read helpers and write helpers
 * must stay in step field by field. CREATOR is what Android uses to rebuild the wrapper.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HotelBookingCancelCharges$$Parcelable
    implements Parcelable, ParcelWrapper<HotelBookingCancelCharges>
{

    /**
     * The wrapped object. It may be null, in which case it is written as a single -1.
     */
    private HotelBookingCancelCharges hotelBookingCancelCharges$$0;

    public HotelBookingCancelCharges$$Parcelable(Parcel parcel) {
        // A leading -1 means a null object was written; any other value is followed by the
        // object's fields.
        hotelBookingCancelCharges$$0 = ((parcel.readInt() == -1)
            ? null
            : readcom_valvaro_hotels_models_HotelBookingCancelCharges(parcel));
    }

    public HotelBookingCancelCharges$$Parcelable(HotelBookingCancelCharges hotelBookingCancelCharges) {
        hotelBookingCancelCharges$$0 = hotelBookingCancelCharges;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelBookingCancelCharges$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_hotels_models_HotelBookingCancelCharges(hotelBookingCancelCharges$$0, parcel, flags);
        }
    }

    private HotelBookingCancelCharges readcom_valvaro_hotels_models_HotelBookingCancelCharges(Parcel parcel) {
        HotelBookingCancelCharges hotelBookingCancelCharges;
        hotelBookingCancelCharges = new HotelBookingCancelCharges();
        // A size of -1 stands for a null list and 0 for an empty one. For example, a list of two
        // entries reads as 2, then for each entry a marker and, unless that marker is -1, the
        // amount and title.
        int size = parcel.readInt();
        if (size<0) {
            hotelBookingCancelCharges.data = null;
        } else {
            ArrayList<HotelBookingCancelCharges.Data> list = new ArrayList<HotelBookingCancelCharges.Data>();
            for (int i = 0; i < size; i++) {
                HotelBookingCancelCharges.Data item;
                item = (parcel.readInt() == -1) ? null : readcom_valvaro_hotels_models_HotelBookingCancelCharges$Data(parcel);
                list.add(item);
            }
            hotelBookingCancelCharges.data = list;
        }
        // key is read after the list, matching the write order.
        hotelBookingCancelCharges.key = parcel.readString();
        return hotelBookingCancelCharges;
    }

    private HotelBookingCancelCharges.Data readcom_valvaro_hotels_models_HotelBookingCancelCharges$Data(Parcel parcel) {
        HotelBookingCancelCharges.Data data;
        data = new HotelBookingCancelCharges.Data();
        // amount comes before title, matching the writer below.
        data.amount = parcel.readString();
        data.title = parcel.readString();
        return data;
    }

    private void writecom_valvaro_hotels_models_HotelBookingCancelCharges(HotelBookingCancelCharges hotelBookingCancelCharges, Parcel parcel, int flags) {
        // Null entries inside the list are written as a -1 marker, so the reader restores them as
        // null at the same index.
        if (hotelBookingCancelCharges.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelBookingCancelCharges.data.size());
            for (HotelBookingCancelCharges.Data data : hotelBookingCancelCharges.data) {
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_hotels_models_HotelBookingCancelCharges$Data(data, parcel, flags);
                }
            }
        }
        parcel.writeString(hotelBookingCancelCharges.key);
    }

    private void writecom_valvaro_hotels_models_HotelBookingCancelCharges$Data(HotelBookingCancelCharges.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.amount);
        parcel.writeString(data.title);
    }

    /**
     * Only ints and strings are written, so no special contents are reported.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped object: either the one passed in or the one read from the parcel.
     */
    public HotelBookingCancelCharges getParcel() {
        return hotelBookingCancelCharges$$0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public final static HotelBookingCancelChargesCreator CREATOR = new HotelBookingCancelChargesCreator();
    public static final class HotelBookingCancelChargesCreator implements Parcelable.Creator<HotelBookingCancelCharges$$Parcelable> {


        @Override
        public HotelBookingCancelCharges$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelBookingCancelCharges$$Parcelable(parcel);
        }

        @Override
        public HotelBookingCancelCharges$$Parcelable[] newArray(int size) {
            return new HotelBookingCancelCharges$$Parcelable[size];
        }

    }

}
