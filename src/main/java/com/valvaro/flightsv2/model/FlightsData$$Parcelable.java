/*
 * Lets a FlightsData travel through an Android Parcel. writeFlightsData writes nextPage as a flag
 * and an optional int, then hands the flights list to FlightItemParcelConverter. readFlightsData
 * reads nextPage the same way and asks a new FlightItemParcelConverter to rebuild the list.
 * Because the list's layout belongs to the converter, its toParcel and fromParcel must agree for
 * this wrapper to round-trip.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsData>
{

    private com.valvaro.flightsv2.model.FlightsData flightsData;
    public static final com.valvaro.flightsv2.model.FlightsData$$Parcelable.Creator<FlightsData$$Parcelable> CREATOR = new com.valvaro.flightsv2.model.FlightsData$$Parcelable.Creator<FlightsData$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsData$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsData$$Parcelable[size];
        }
    }
    ;

    public FlightsData$$Parcelable(android.os.Parcel parcel) {
        // Reads the top-level presence flag before any FlightsData field.
        flightsData = ((parcel .readInt() == -1)?null:readFlightsData(parcel));
    }

    public FlightsData$$Parcelable(com.valvaro.flightsv2.model.FlightsData data) {
        flightsData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // a leading -1 marks a null value
        if (flightsData == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightsData(flightsData, parcel , flags);
        }
    }

    private com.valvaro.flightsv2.model.FlightsData readFlightsData(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsData data;
        data = new com.valvaro.flightsv2.model.FlightsData();
        // A negative flag means nextPage was null. Otherwise the int that follows is its value and
        // is boxed into the Integer.
        data .nextPage = ((parcel .readInt() <0)?null:parcel .readInt());
        // The converter reads the list from the current position, so nextPage must be read first,
        // exactly as it was written first.
        data .flights = ((java.util.List<com.valvaro.flightsv2.model.FlightItem> ) new com.valvaro.flightsv2.model.FlightItemParcelConverter()
                                                                                                        .fromParcel(parcel));
        return data;
    }

    private void writeFlightsData(com.valvaro.flightsv2.model.FlightsData data, android.os.Parcel parcel, int flags) {
        // nextPage is a nullable Integer, so it gets a -1/1 flag before the value.
        if (data .nextPage == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            parcel .writeInt(data .nextPage);
        }
        // A fresh converter writes the list right after nextPage, in the format fromParcel
        // expects.
        new com.valvaro.flightsv2.model.FlightItemParcelConverter()
                .toParcel(data .flights, parcel );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsData getParcel() {
        return flightsData;
    }
}
