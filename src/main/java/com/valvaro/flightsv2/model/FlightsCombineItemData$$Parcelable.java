/*
 * Flattens a FlightsCombineItemData, its two FlightTripInfo trips, its display fare, its fare list
 * and each trip's airlines into a Parcel, and rebuilds them. Each nested object is preceded by a
 * flag, -1 for null or 1 for present. Each list is preceded by its size, or by -1 for a null list,
 * and each element has its own flag. Each read helper mirrors its write helper field for field.
 * Adding or reordering a field means changing both sides together, or every later read falls out
 * of step.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCombineItemData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCombineItemData>
{

    private com.valvaro.flightsv2.model.FlightsCombineItemData flightsCombineItemData;
    public static final com.valvaro.flightsv2.model.FlightsCombineItemData$$Parcelable.Creator<FlightsCombineItemData$$Parcelable> CREATOR = new com.valvaro.flightsv2.model.FlightsCombineItemData$$Parcelable.Creator<FlightsCombineItemData$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsCombineItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsCombineItemData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsCombineItemData$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsCombineItemData$$Parcelable[size];
        }
    }
    ;

    public FlightsCombineItemData$$Parcelable(android.os.Parcel parcel) {
        // Reads the top-level presence flag written by writeToParcel before it reads any field
        // data.
        flightsCombineItemData = ((parcel .readInt() == -1)?null:readFlightsCombineItemData(parcel));
    }

    public FlightsCombineItemData$$Parcelable(com.valvaro.flightsv2.model.FlightsCombineItemData data) {
        flightsCombineItemData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // a leading -1 marks a null value
        if (flightsCombineItemData == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightsCombineItemData(flightsCombineItemData, parcel , flags);
        }
    }

    private com.valvaro.flightsv2.model.FlightsCombineItemData readFlightsCombineItemData(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCombineItemData data;
        data = new com.valvaro.flightsv2.model.FlightsCombineItemData();
        // Inbound is read before outbound because writeFlightsCombineItemData writes them in that
        // order.
        data .inbound = ((parcel .readInt() == -1)?null:readFlightTripInfo(parcel));
        data .outbound = ((parcel .readInt() == -1)?null:readFlightTripInfo(parcel));
        data .segmentId = parcel .readString();
        data .displayFare = ((parcel .readInt() == -1)?null:readFlightsDisplayFare(parcel));
        data .hasFreeMeal = parcel .readInt();
        data .isHandBaggageFare = parcel .readInt();
        // A count of -1 gives a null list and a count of 0 gives an empty one, so null and empty
        // lists stay distinct across the round trip. For example, the list [fareA, null] is
        // written as 2, 1, fareA.fare, fareA.companyId, -1. Reading it sees a count of 2, builds
        // fareA from the flag 1, and adds null for the flag -1.
        int faresCount = parcel .readInt();
        java.util.ArrayList<com.valvaro.flightsv2.model.FlightFare> fares;
        if (faresCount < 0) {
            fares = null;
        }
         else {
            fares = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightFare>();
            for (int i1 = 0; (i1 <faresCount); i1++) {
                com.valvaro.flightsv2.model.FlightFare fare;
                fare = ((parcel .readInt() == -1)?null:readFlightFare(parcel));
                fares .add(fare);
            }
        }
        data .fares = fares;
        data .isRefundable = parcel .readInt();
        return data;
    }

    private com.valvaro.flightsv2.model.FlightTripInfo readFlightTripInfo(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightTripInfo info;
        info = new com.valvaro.flightsv2.model.FlightTripInfo();
        info .duration = parcel .readString();
        info .departTime = parcel .readString();
        // For a boxed Long, the writer puts -1 for null and 1 before the value. A negative flag
        // therefore leaves the timestamp null, and readLong runs only when a value follows.
        info .arrivalTimeStamp = ((parcel .readInt() <0)?null:parcel .readLong());
        info .arrivalTime = parcel .readString();
        // The airlines list uses the same count-then-flagged-elements scheme as the fare list.
        int airlinesCount = parcel .readInt();
        java.util.ArrayList<com.valvaro.flightsv2.model.Airline> airlines;
        if (airlinesCount < 0) {
            airlines = null;
        }
         else {
            airlines = new java.util.ArrayList<com.valvaro.flightsv2.model.Airline>();
            for (int i2 = 0; (i2 <airlinesCount); i2++) {
                com.valvaro.flightsv2.model.Airline airline;
                airline = ((parcel .readInt() == -1)?null:readAirline(parcel));
                airlines .add(airline);
            }
        }
        info .airlines = airlines;
        info .stops = parcel .readString();
        // departTimeStamp comes last, after stops, matching the order in writeFlightTripInfo.
        info .departTimeStamp = ((parcel .readInt() <0)?null:parcel .readLong());
        return info;
    }

    private com.valvaro.flightsv2.model.Airline readAirline(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.Airline airline;
        airline = new com.valvaro.flightsv2.model.Airline();
        airline .code = parcel .readString();
        airline .webCheckinUrl = parcel .readString();
        airline .name = parcel .readString();
        airline .iconUrl = parcel .readString();
        return airline;
    }

    /**
     * The three ints come in the order isDiscounted, fare, companyId.
     */
    private com.valvaro.flightsv2.model.FlightsDisplayFare readFlightsDisplayFare(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsDisplayFare displayFare;
        displayFare = new com.valvaro.flightsv2.model.FlightsDisplayFare();
        displayFare .isDiscounted = parcel .readInt();
        displayFare .fare = parcel .readInt();
        displayFare .companyId = parcel .readInt();
        return displayFare;
    }

    /**
     * A FlightFare is just two ints, fare then companyId.
     */
    private com.valvaro.flightsv2.model.FlightFare readFlightFare(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightFare fare;
        fare = new com.valvaro.flightsv2.model.FlightFare();
        fare .fare = parcel .readInt();
        fare .companyId = parcel .readInt();
        return fare;
    }

    /**
     * Writes the fields in the order readFlightsCombineItemData expects: inbound, outbound,
     * segmentId, displayFare, hasFreeMeal, isHandBaggageFare, fares, isRefundable.
     */
    private void writeFlightsCombineItemData(com.valvaro.flightsv2.model.FlightsCombineItemData data, android.os.Parcel parcel, int flags) {
        if (data .inbound == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightTripInfo(data .inbound, parcel , flags);
        }
        if (data .outbound == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightTripInfo(data .outbound, parcel , flags);
        }
        parcel .writeString(data .segmentId);
        if (data .displayFare == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightsDisplayFare(data .displayFare, parcel , flags);
        }
        parcel .writeInt(data .hasFreeMeal);
        parcel .writeInt(data .isHandBaggageFare);
        if (data .fares == null) {
            parcel .writeInt(-1);
        }
         else {
            // The size comes first so the reader knows how many flagged entries to read. Null
            // elements still count toward the size.
            parcel .writeInt(data .fares.size());
            for (com.valvaro.flightsv2.model.FlightFare fare : data .fares) {
                if (fare == null) {
                    parcel .writeInt(-1);
                }
                 else {
                    parcel .writeInt(1);
                    writeFlightFare(fare, parcel , flags);
                }
            }
        }
        parcel .writeInt(data .isRefundable);
    }

    /**
     * writeString accepts null strings and readString returns them as null, so the string fields
     * need no flag of their own.
     */
    private void writeFlightTripInfo(com.valvaro.flightsv2.model.FlightTripInfo info, android.os.Parcel parcel, int flags) {
        parcel .writeString(info .duration);
        parcel .writeString(info .departTime);
        if (info .arrivalTimeStamp == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            // Reaching this line means arrivalTimeStamp is non-null, so writeLong unboxes it.
            parcel .writeLong(info .arrivalTimeStamp);
        }
        parcel .writeString(info .arrivalTime);
        if (info .airlines == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(info .airlines.size());
            for (com.valvaro.flightsv2.model.Airline airline : info .airlines) {
                if (airline == null) {
                    parcel .writeInt(-1);
                }
                 else {
                    parcel .writeInt(1);
                    writeAirline(airline, parcel , flags);
                }
            }
        }
        parcel .writeString(info .stops);
        if (info .departTimeStamp == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            // Same flag-then-long pattern as arrivalTimeStamp, written after stops.
            parcel .writeLong(info .departTimeStamp);
        }
    }

    /**
     * The four strings go in the order code, webCheckinUrl, name, iconUrl, which readAirline
     * mirrors.
     */
    private void writeAirline(com.valvaro.flightsv2.model.Airline airline, android.os.Parcel parcel, int flags) {
        parcel .writeString(airline .code);
        parcel .writeString(airline .webCheckinUrl);
        parcel .writeString(airline .name);
        parcel .writeString(airline .iconUrl);
    }

    private void writeFlightsDisplayFare(com.valvaro.flightsv2.model.FlightsDisplayFare displayFare, android.os.Parcel parcel, int flags) {
        parcel .writeInt(displayFare .isDiscounted);
        parcel .writeInt(displayFare .fare);
        parcel .writeInt(displayFare .companyId);
    }

    private void writeFlightFare(com.valvaro.flightsv2.model.FlightFare fare, android.os.Parcel parcel, int flags) {
        parcel .writeInt(fare .fare);
        parcel .writeInt(fare .companyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsCombineItemData getParcel() {
        return flightsCombineItemData;
    }
}
