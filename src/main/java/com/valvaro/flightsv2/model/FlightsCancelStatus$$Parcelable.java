/*
 * Lets a FlightsCancelStatus travel through an Android Parcel. writeToParcel writes a presence
 * flag and then the four fields. The Parcel constructor reads the flag back and rebuilds the
 * object from the same fields. Android uses CREATOR to rebuild the wrapper, and callers unwrap the
 * result with getParcel. The parcel stores fields by position and not by name, so
 * readFlightsCancelStatus and writeFlightsCancelStatus must keep the same field order (iconId,
 * title, body, cancellationId).
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelStatus$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelStatus>
{

    private com.valvaro.flightsv2.model.FlightsCancelStatus flightsCancelStatus;
    /**
     * Android finds this static field by its name when it unparcels, so it must stay public,
     * static and named CREATOR.
     */
    public static final com.valvaro.flightsv2.model.FlightsCancelStatus$$Parcelable.Creator<FlightsCancelStatus$$Parcelable> CREATOR = new com.valvaro.flightsv2.model.FlightsCancelStatus$$Parcelable.Creator<FlightsCancelStatus$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCancelStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCancelStatus$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCancelStatus$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCancelStatus$$Parcelable[size];
        }
    }
    ;

    public FlightsCancelStatus$$Parcelable(android.os.Parcel parcel) {
        // Only -1 means null. The writer writes 1 for a present value, and readFlightsCancelStatus
        // then reads the fields that follow.
        flightsCancelStatus = ((parcel .readInt() == -1)?null:readFlightsCancelStatus(parcel));
    }

    public FlightsCancelStatus$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelStatus status) {
        flightsCancelStatus = status;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // a leading -1 marks a null value
        if (flightsCancelStatus == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightsCancelStatus(flightsCancelStatus, parcel , flags);
        }
    }

    /**
     * Reads in the exact order writeFlightsCancelStatus writes. If the order differs, for example
     * body and title are swapped, each string lands in the wrong field.
     */
    private com.valvaro.flightsv2.model.FlightsCancelStatus readFlightsCancelStatus(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelStatus status;
        status = new com.valvaro.flightsv2.model.FlightsCancelStatus();
        status .iconId = parcel .readInt();
        status .title = parcel .readString();
        status .body = parcel .readString();
        status .cancellationId = parcel .readInt();
        return status;
    }

    private void writeFlightsCancelStatus(com.valvaro.flightsv2.model.FlightsCancelStatus status, android.os.Parcel parcel, int flags) {
        parcel .writeInt(status .iconId);
        parcel .writeString(status .title);
        parcel .writeString(status .body);
        parcel .writeInt(status .cancellationId);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsCancelStatus getParcel() {
        return flightsCancelStatus;
    }
}
