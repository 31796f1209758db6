/*
 * Carries a FlightsCancelFareSummery across an Android Parcel. A wrapper built from the object
 * writes a presence marker and four strings in writeToParcel. A wrapper built by CREATOR reads the
 * marker and, if it is not -1, the same four strings, after which getParcel returns the rebuilt
 * object. The helpers fix the order totalFare, convenienceFee, totalPaid, discount, and because
 * the Parcel stores no names, both sides must keep that order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelFareSummery$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelFareSummery>
{

    /**
     * The wrapped summary; a null is encoded as a lone -1.
     */
    private com.valvaro.flightsv2.model.FlightsCancelFareSummery flightsCancelFareSummery;
    /**
     * Android looks up this field to recreate wrappers from a Parcel.
     */
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelFareSummery$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelFareSummery$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCancelFareSummery$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCancelFareSummery$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCancelFareSummery$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCancelFareSummery$$Parcelable[size] ;
        }

    }
    ;

    public FlightsCancelFareSummery$$Parcelable(Parcel parcel) {
        // Only -1 yields null; otherwise the four strings are read.
        flightsCancelFareSummery = (parcel .readInt() == -1) ? null : readFlightsCancelFareSummery(parcel);
    }

    public FlightsCancelFareSummery$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelFareSummery flightsCancelFareSummery) {
        this.flightsCancelFareSummery = flightsCancelFareSummery;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelFareSummery == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightsCancelFareSummery(flightsCancelFareSummery, parcel, flags);
        }
    }

    /**
     * Each readString consumes the next written string, so this order must match
     * writeFlightsCancelFareSummery exactly. A null amount comes back as null.
     */
    private com.valvaro.flightsv2.model.FlightsCancelFareSummery readFlightsCancelFareSummery(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelFareSummery flightsCancelFareSummery;
        flightsCancelFareSummery = new com.valvaro.flightsv2.model.FlightsCancelFareSummery();
        flightsCancelFareSummery .totalFare = parcel .readString();
        flightsCancelFareSummery .convenienceFee = parcel .readString();
        flightsCancelFareSummery .totalPaid = parcel .readString();
        flightsCancelFareSummery .discount = parcel .readString();
        return flightsCancelFareSummery;
    }

    private void writeFlightsCancelFareSummery(com.valvaro.flightsv2.model.FlightsCancelFareSummery flightsCancelFareSummery, Parcel parcel, int flags) {
        parcel .writeString(flightsCancelFareSummery .totalFare);
        parcel .writeString(flightsCancelFareSummery .convenienceFee);
        parcel .writeString(flightsCancelFareSummery .totalPaid);
        parcel .writeString(flightsCancelFareSummery .discount);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped object as held, or null.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightsCancelFareSummery getParcel() {
        return flightsCancelFareSummery;
    }

}
