/*
 * Carries a FlightsCancelCTA across an Android Parcel. writeToParcel writes a -1/1 presence marker
 * and then the fields. CREATOR rebuilds the wrapper through the Parcel constructor, which reads
 * the same marker and fields for getParcel to return. Read and write must list the fields in the
 * same order, action then text, because the Parcel keeps no names.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelCTA$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelCTA>
{

    private com.valvaro.flightsv2.model.FlightsCancelCTA flightsCancelCTA;
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelCTA$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelCTA$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCancelCTA$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCancelCTA$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCancelCTA$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCancelCTA$$Parcelable[size] ;
        }

    }
    ;

    public FlightsCancelCTA$$Parcelable(Parcel parcel) {
        // Only -1 yields null. Any other marker means action and text follow.
        flightsCancelCTA = (parcel .readInt() == -1) ? null : readFlightsCancelCTA(parcel);
    }

    public FlightsCancelCTA$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelCTA flightsCancelCTA) {
        this.flightsCancelCTA = flightsCancelCTA;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelCTA == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightsCancelCTA(flightsCancelCTA, parcel, flags);
        }
    }

    private com.valvaro.flightsv2.model.FlightsCancelCTA readFlightsCancelCTA(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelCTA flightsCancelCTA;
        flightsCancelCTA = new com.valvaro.flightsv2.model.FlightsCancelCTA();
        // action is a primitive int and is read directly, with no null marker before it.
        flightsCancelCTA .action = parcel .readInt();
        // readString returns null wherever writeString was given null, so text needs no marker.
        flightsCancelCTA .text = parcel .readString();
        return flightsCancelCTA;
    }

    private void writeFlightsCancelCTA(com.valvaro.flightsv2.model.FlightsCancelCTA flightsCancelCTA, Parcel parcel, int flags) {
        parcel .writeInt(flightsCancelCTA .action);
        parcel .writeString(flightsCancelCTA .text);
    }

    /**
     * Returns 0 because nothing here holds file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsCancelCTA getParcel() {
        return flightsCancelCTA;
    }

}
