/*
 * Carries a FlightsCancelMode across an Android Parcel. writeToParcel writes -1 for a null object,
 * or 1 followed by isSelected, id, text and subText. CREATOR's createFromParcel runs the Parcel
 * constructor, which reads the marker and the fields in that order, and getParcel then returns the
 * object.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelMode$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelMode>
{

    private com.valvaro.flightsv2.model.FlightsCancelMode flightsCancelMode;
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelMode$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelMode$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCancelMode$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCancelMode$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCancelMode$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCancelMode$$Parcelable[size] ;
        }

    }
    ;

    public FlightsCancelMode$$Parcelable(Parcel parcel) {
        // Only -1 yields null. Any other marker means all four fields follow.
        flightsCancelMode = (parcel .readInt() == -1) ? null : readFlightsCancelMode(parcel);
    }

    public FlightsCancelMode$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelMode flightsCancelMode) {
        this.flightsCancelMode = flightsCancelMode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelMode == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightsCancelMode(flightsCancelMode, parcel, flags);
        }
    }

    /**
     * isSelected and id are primitive ints read without null markers, so their order here must
     * mirror writeFlightsCancelMode. Swapping them would exchange the two ints without raising any
     * error.
     */
    private com.valvaro.flightsv2.model.FlightsCancelMode readFlightsCancelMode(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelMode flightsCancelMode;
        flightsCancelMode = new com.valvaro.flightsv2.model.FlightsCancelMode();
        flightsCancelMode .isSelected = parcel .readInt();
        flightsCancelMode .id = parcel .readInt();
        // readString gives back null for a text that was written as null.
        flightsCancelMode .text = parcel .readString();
        flightsCancelMode .subText = parcel .readString();
        return flightsCancelMode;
    }

    private void writeFlightsCancelMode(com.valvaro.flightsv2.model.FlightsCancelMode flightsCancelMode, Parcel parcel, int flags) {
        // Example: isSelected 1, id 7, text "Refund" and subText null are written as 1, 7,
        // "Refund", null, after the leading 1 marker.
        parcel .writeInt(flightsCancelMode .isSelected);
        parcel .writeInt(flightsCancelMode .id);
        parcel .writeString(flightsCancelMode .text);
        parcel .writeString(flightsCancelMode .subText);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsCancelMode getParcel() {
        return flightsCancelMode;
    }

}
