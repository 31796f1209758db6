/*
 * Sends a HotelBookingFareItem through an Android Parcel via Parceler's ParcelWrapper: a 1 or -1
 * presence marker, then label, fareType, value and extraInfo. Reading follows the same order, with
 * fareType as an int between two strings, so any change to one helper needs the same change in the
 * other.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelBookingFareItem$$Parcelable
    implements Parcelable, ParcelWrapper<HotelBookingFareItem>
{

    private HotelBookingFareItem hotelBookingFareItem$$0;

    public HotelBookingFareItem$$Parcelable(Parcel parcel) {
        // A -1 gives a null item. For example, a non-null item is laid out as 1, label, fareType,
        // value, extraInfo.
        hotelBookingFareItem$$0 = ((parcel.readInt() == -1)
            ? null
            : readcom_valvaro_hotels_models_HotelBookingFareItem(parcel));
    }

    public HotelBookingFareItem$$Parcelable(HotelBookingFareItem hotelBookingFareItem) {
        hotelBookingFareItem$$0 = hotelBookingFareItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelBookingFareItem$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_hotels_models_HotelBookingFareItem(hotelBookingFareItem$$0, parcel, flags);
        }
    }

    private HotelBookingFareItem readcom_valvaro_hotels_models_HotelBookingFareItem(Parcel parcel) {
        HotelBookingFareItem hotelBookingFareItem;
        hotelBookingFareItem = new HotelBookingFareItem();
        // Fields are set directly on an object built with the no-argument constructor, so value
        // keeps whatever currency prefix it had when written and no second prefix is added.
        hotelBookingFareItem.label = parcel.readString();
        hotelBookingFareItem.fareType = parcel.readInt();
        hotelBookingFareItem.value = parcel.readString();
        hotelBookingFareItem.extraInfo = parcel.readString();
        return hotelBookingFareItem;
    }

    private void writecom_valvaro_hotels_models_HotelBookingFareItem(HotelBookingFareItem hotelBookingFareItem, Parcel parcel, int flags) {
        parcel.writeString(hotelBookingFareItem.label);
        parcel.writeInt(hotelBookingFareItem.fareType);
        parcel.writeString(hotelBookingFareItem.value);
        parcel.writeString(hotelBookingFareItem.extraInfo);
    }

    /**
     * No file descriptors are written, so no special contents are reported.
     */
    public int describeContents() {
        return  0;
    }

    public HotelBookingFareItem getParcel() {
        return hotelBookingFareItem$$0;
    }

    /**
     * Android uses this static CREATOR to rebuild the wrapper from a parcel.
     */
    public final static HotelBookingFareItemCreator CREATOR = new HotelBookingFareItemCreator();
    public static final class HotelBookingFareItemCreator implements Parcelable.Creator<HotelBookingFareItem$$Parcelable> {


        @Override
        public HotelBookingFareItem$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelBookingFareItem$$Parcelable(parcel);
        }

        @Override
        public HotelBookingFareItem$$Parcelable[] newArray(int size) {
            return new HotelBookingFareItem$$Parcelable[size];
        }

    }

}
