/*
 * Flattens a FlightPassenger into a Parcel and rebuilds it, with the same -1/1 top-level null
 * marker as FlightListingData$$Parcelable. Both directions handle displayType, name, isSelected,
 * id and status in that order, so the reader and writer must change together.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightPassenger$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightPassenger> {

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final com.valvaro.flightsv2.model.FlightPassenger$$Parcelable.FlightPassengerCreator CREATOR = new FlightPassengerCreator();
    private com.valvaro.flightsv2.model.FlightPassenger flightPassenger;

    public FlightPassenger$$Parcelable(Parcel parcel) {

        flightPassenger = parcel.readInt() == -1 ? null : readFlightPassenger(parcel);

    }

    public FlightPassenger$$Parcelable(com.valvaro.flightsv2.model.FlightPassenger flightPassenger) {
        this.flightPassenger = flightPassenger;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        if (flightPassenger == null) {
            parcel.writeInt(-1);
        } else {

            parcel.writeInt(1);
            writeFlightPassenger(flightPassenger, parcel, flags);
        }

    }

    /**
     * This order differs from the model's declaration order; it must match writeFlightPassenger,
     * not the class.
     */
    private FlightPassenger readFlightPassenger(Parcel parcel) {

        com.valvaro.flightsv2.model.FlightPassenger flightPassenger1 = new FlightPassenger();

        flightPassenger1.displayType = parcel.readInt();
        flightPassenger1.name = parcel.readString();
        // isSelected travels as 1 or 0, and any other int reads as false.
        flightPassenger1.isSelected = parcel.readInt() == 1;
        flightPassenger1.id = parcel.readInt();
        flightPassenger1.status = parcel.readString();

        return flightPassenger1;

    }

    private void writeFlightPassenger(FlightPassenger flightPassenger, Parcel parcel, int flags) {

        parcel.writeInt(flightPassenger.displayType);
        parcel.writeString(flightPassenger.name);
        parcel.writeInt(flightPassenger.isSelected ? 1 : 0);
        parcel.writeInt(flightPassenger.id);
        parcel.writeString(flightPassenger.status);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightPassenger getParcel() {
        // Returns null when the parcel started with -1.
        return flightPassenger;
    }

    public static final class FlightPassengerCreator implements Parcelable.Creator<FlightPassenger$$Parcelable> {
        @Override
        public com.valvaro.flightsv2.model.FlightPassenger$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightPassenger$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightPassenger$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightPassenger$$Parcelable[size];
        }
    }
}
