/*
 * Moves a FlightsCancelCommunicationInfo, a pair of mobile and email strings, across an Android
 * Parcel. writeToParcel writes -1 for a null object, or 1 followed by mobile and then email. The
 * Parcel constructor, reached through CREATOR, reads the marker and the two strings in the same
 * order, and getParcel returns the result. Swapping the order on only one side would put the email
 * into mobile and the mobile into email.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelCommunicationInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo>
{

    /**
     * May be null, and the -1 marker lets a null survive parceling.
     */
    private com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo flightsCancelCommunicationInfo;
    /**
     * Android uses this to rebuild wrappers. newArray yields an array of nulls for the caller to
     * fill.
     */
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo$$Parcelable[size] ;
        }

    }
    ;

    public FlightsCancelCommunicationInfo$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means a full object follows.
        flightsCancelCommunicationInfo = (parcel .readInt() == -1) ? null : readFlightsCancelCommunicationInfo(parcel);
    }

    public FlightsCancelCommunicationInfo$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo flightsCancelCommunicationInfo) {
        this.flightsCancelCommunicationInfo = flightsCancelCommunicationInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelCommunicationInfo == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightsCancelCommunicationInfo(flightsCancelCommunicationInfo, parcel, flags);
        }
    }

    private com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo readFlightsCancelCommunicationInfo(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo flightsCancelCommunicationInfo;
        flightsCancelCommunicationInfo = new com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo();
        // Strings written as null by writeString come back as null from readString, so no
        // per-field marker is needed.
        flightsCancelCommunicationInfo .mobile = parcel .readString();
        flightsCancelCommunicationInfo .email = parcel .readString();
        return flightsCancelCommunicationInfo;
    }

    private void writeFlightsCancelCommunicationInfo(com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo flightsCancelCommunicationInfo, Parcel parcel, int flags) {
        parcel .writeString(flightsCancelCommunicationInfo .mobile);
        parcel .writeString(flightsCancelCommunicationInfo .email);
    }

    /**
     * Returns 0 because no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the same reference this wrapper holds.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo getParcel() {
        return flightsCancelCommunicationInfo;
    }

}
