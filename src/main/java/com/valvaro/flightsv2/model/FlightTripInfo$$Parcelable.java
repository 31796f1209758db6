/*
 * Carries a FlightTripInfo, including its Airline list, across an Android Parcel and back. A
 * wrapper either holds an existing trip for writeToParcel, or CREATOR rebuilds it through the
 * Parcel constructor, after which getParcel returns the trip. The Parcel stores no field names, so
 * the read helpers must consume values in exactly the order the write helpers emit them. Int
 * markers placed before the trip, before each nullable Long, before the list and before each list
 * entry record which of them are null.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightTripInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightTripInfo>
{

    private com.valvaro.flightsv2.model.FlightTripInfo flightTripInfo;
    /**
     * Android uses CREATOR to rebuild the wrapper from a Parcel. newArray returns an array whose
     * slots are all null.
     */
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightTripInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightTripInfo$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightTripInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightTripInfo$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightTripInfo$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightTripInfo$$Parcelable[size] ;
        }

    }
    ;

    public FlightTripInfo$$Parcelable(Parcel parcel) {
        // Only -1 yields null. Any other marker means a full trip follows.
        flightTripInfo = (parcel .readInt() == -1) ? null : readFlightTripInfo(parcel);
    }

    public FlightTripInfo$$Parcelable(com.valvaro.flightsv2.model.FlightTripInfo flightTripInfo) {
        this.flightTripInfo = flightTripInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightTripInfo == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightTripInfo(flightTripInfo, parcel, flags);
        }
    }

    /**
     * Reads fields in writeFlightTripInfo's order: duration, departTime, arrivalTimeStamp,
     * arrivalTime, airlines, stops, departTimeStamp. Moving one read shifts every later read onto
     * the wrong values.
     */
    private com.valvaro.flightsv2.model.FlightTripInfo readFlightTripInfo(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightTripInfo flightTripInfo;
        flightTripInfo = new com.valvaro.flightsv2.model.FlightTripInfo();
        flightTripInfo .duration = parcel .readString();
        flightTripInfo .departTime = parcel .readString();
        // A negative marker means the Long was null and no long follows, so nothing extra is
        // consumed.
        flightTripInfo .arrivalTimeStamp = ((parcel .readInt() < 0) ? null : parcel .readLong());
        flightTripInfo .arrivalTime = parcel .readString();
        {
            // A negative count marks a null list. A count of 0 yields an empty ArrayList, so empty
            // and null lists stay distinct.
            int count = parcel .readInt();
            if (count < 0) {
                flightTripInfo .airlines = null;
            } else {
                java.util.ArrayList<com.valvaro.flightsv2.model.Airline> list;
                list = new java.util.ArrayList<com.valvaro.flightsv2.model.Airline>();
                {
                    for (int i = 0; i < count; i++) {
                        // Each entry has its own marker, and -1 puts a null back at the same
                        // index.
                        Object object = (parcel .readInt() == -1) ? null : readAirline(parcel);
                        list .add(((com.valvaro.flightsv2.model.Airline) object));
                    }
                }
                flightTripInfo .airlines = list;
            }
        }
        flightTripInfo .stops = parcel .readString();
        flightTripInfo .departTimeStamp = ((parcel .readInt() < 0) ? null : parcel .readLong());
        return flightTripInfo;
    }

    private com.valvaro.flightsv2.model.Airline readAirline(Parcel parcel) {
        com.valvaro.flightsv2.model.Airline airline;
        airline = new com.valvaro.flightsv2.model.Airline();
        airline .code = parcel .readString();
        airline .webCheckinUrl = parcel .readString();
        airline .name = parcel .readString();
        airline .iconUrl = parcel .readString();
        return airline;
    }

    private void writeFlightTripInfo(com.valvaro.flightsv2.model.FlightTripInfo flightTripInfo, Parcel parcel, int flags) {
        parcel .writeString(flightTripInfo .duration);
        parcel .writeString(flightTripInfo .departTime);
        // Writes -1 alone for null, or 1 followed by the value, which matches the < 0 test in
        // readFlightTripInfo.
        if (flightTripInfo .arrivalTimeStamp == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeLong(flightTripInfo .arrivalTimeStamp);
        }
        parcel .writeString(flightTripInfo .arrivalTime);
        if (flightTripInfo .airlines == null) {
            parcel .writeInt(-1);
        } else {
            // Example: two airlines with the second null are written as 2, then 1 and four
            // strings, then -1. Reading them back gives a two-element list with null at index 1.
            parcel .writeInt(flightTripInfo .airlines.size());
            for (com.valvaro.flightsv2.model.Airline airline : flightTripInfo .airlines) {
                if (airline == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeAirline(airline, parcel, flags);
                }
            }
        }
        parcel .writeString(flightTripInfo .stops);
        if (flightTripInfo .departTimeStamp == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeLong(flightTripInfo .departTimeStamp);
        }
    }

    /**
     * The order code, webCheckinUrl, name, iconUrl must match readAirline.
     */
    private void writeAirline(com.valvaro.flightsv2.model.Airline airline, Parcel parcel, int flags) {
        parcel .writeString(airline .code);
        parcel .writeString(airline .webCheckinUrl);
        parcel .writeString(airline .name);
        parcel .writeString(airline .iconUrl);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightTripInfo getParcel() {
        return flightTripInfo;
    }

}
