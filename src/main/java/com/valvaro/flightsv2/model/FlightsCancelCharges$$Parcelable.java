/*
 * Moves a FlightsCancelCharges across an Android Parcel and back. writeToParcel writes a presence
 * marker and then four strings. CREATOR calls the Parcel constructor, which reads the marker and,
 * unless it is -1, rebuilds the object field by field for getParcel to return. All four fields are
 * Strings, so null values pass through writeString and readString without extra markers.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps one FlightsCancelCharges for a Parcel. The field order is total, valvaro, airline, partner,
 * which differs from declaration order.
 */
public class FlightsCancelCharges$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelCharges>
{

    /**
     * The wrapped charges; a null here is written as a lone -1 and read back as null.
     */
    private com.valvaro.flightsv2.model.FlightsCancelCharges flightsCancelCharges;
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelCharges$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelCharges$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCancelCharges$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCancelCharges$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCancelCharges$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCancelCharges$$Parcelable[size] ;
        }

    }
    ;

    public FlightsCancelCharges$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means the four strings follow.
        flightsCancelCharges = (parcel .readInt() == -1) ? null : readFlightsCancelCharges(parcel);
    }

    public FlightsCancelCharges$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelCharges flightsCancelCharges) {
        this.flightsCancelCharges = flightsCancelCharges;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelCharges == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightsCancelCharges(flightsCancelCharges, parcel, flags);
        }
    }

    /**
     * Must read totalCharges, valvaroCharges, airlineCharge and partnerCharge in that order. Every
     * value is a String, so swapping two reads would quietly swap those amounts.
     */
    private com.valvaro.flightsv2.model.FlightsCancelCharges readFlightsCancelCharges(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelCharges flightsCancelCharges;
        flightsCancelCharges = new com.valvaro.flightsv2.model.FlightsCancelCharges();
        flightsCancelCharges .totalCharges = parcel .readString();
        flightsCancelCharges .valvaroCharges = parcel .readString();
        flightsCancelCharges .airlineCharge = parcel .readString();
        flightsCancelCharges .partnerCharge = parcel .readString();
        return flightsCancelCharges;
    }

    private void writeFlightsCancelCharges(com.valvaro.flightsv2.model.FlightsCancelCharges flightsCancelCharges, Parcel parcel, int flags) {
        parcel .writeString(flightsCancelCharges .totalCharges);
        parcel .writeString(flightsCancelCharges .valvaroCharges);
        parcel .writeString(flightsCancelCharges .airlineCharge);
        parcel .writeString(flightsCancelCharges .partnerCharge);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped reference itself, or null if null was parceled.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightsCancelCharges getParcel() {
        return flightsCancelCharges;
    }

}
