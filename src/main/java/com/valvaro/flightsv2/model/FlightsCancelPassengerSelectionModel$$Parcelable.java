/*
 * Converts a FlightsCancelPassengerSelectionModel, with its passenger list and its one-way flight
 * details, including the source and destination airports, to and from an Android Parcel.
 * writeToParcel writes a presence marker and then descends through the write helpers, while the
 * Parcel constructor reads the marker and descends through the read helpers in the same order.
 * Nullable objects are prefixed with -1 for null or 1 for present, and the passenger list with its
 * size or -1. The sequence of values is the same one the response wrapper uses for its onward and
 * return details.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelPassengerSelectionModel$$Parcelable implements Parcelable, ParcelWrapper<FlightsCancelPassengerSelectionModel> {

    /**
     * The wrapped model; null is written as a lone -1.
     */
    private FlightsCancelPassengerSelectionModel flightsCancelPassengerSelectionModel$$0;

    /**
     * Reads the leading marker; -1 gives a null model without consuming anything more.
     */
    public FlightsCancelPassengerSelectionModel$$Parcelable(Parcel parcel) {
        flightsCancelPassengerSelectionModel$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(parcel);
    }

    /**
     * Stores the given model by reference for later writing.
     */
    public FlightsCancelPassengerSelectionModel$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel model) {
        flightsCancelPassengerSelectionModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelPassengerSelectionModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(flightsCancelPassengerSelectionModel$$0, parcel, flags);
        }
    }

    /**
     * Reads passengers, then flight details, exactly as the writer emits them; reordering one side
     * misaligns every later value.
     */
    private com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel readcom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel model = new com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel();
        java.util.List<com.valvaro.flightsv2.model.FlightPassenger> passengers;
        // A negative count means the list was written as null, and 0 gives an empty list. With a
        // count of 3 the loop reads three marker-plus-passenger groups, and each -1 marker adds a
        // null entry.
        int passengerCount = parcel.readInt();
        if (passengerCount < 0) {
            passengers = null;
        } else {
            passengers = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightPassenger>();
            for (int i = 0; i < passengerCount; i++) {
                com.valvaro.flightsv2.model.FlightPassenger passenger;
                if (parcel.readInt() == -1) {
                    passenger = null;
                } else {
                    passenger = readcom_valvaro_flightsv2_model_FlightPassenger(parcel);
                }
                passengers.add(passenger);
            }
        }
        model.passengers = passengers;
        com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails flightDetails;
        if (parcel.readInt() == -1) {
            flightDetails = null;
        } else {
            flightDetails = readcom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(parcel);
        }
        model.flightDetails = flightDetails;
        return model;
    }

    /**
     * The field order displayType, name, isSelected, id, status must match the writer; isSelected
     * is true only for a stored 1.
     */
    private com.valvaro.flightsv2.model.FlightPassenger readcom_valvaro_flightsv2_model_FlightPassenger(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightPassenger passenger = new com.valvaro.flightsv2.model.FlightPassenger();
        passenger.displayType = parcel.readInt();
        passenger.name = parcel.readString();
        passenger.isSelected = parcel.readInt() == 1;
        passenger.id = parcel.readInt();
        passenger.status = parcel.readString();
        return passenger;
    }

    /**
     * Reads the destination first, then the source, then the two strings.
     */
    private com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails readcom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(Parcel parcel) {
        com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails details = new com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails();
        com.valvaro.flightsv2.model.Airport des;
        if (parcel.readInt() == -1) {
            des = null;
        } else {
            des = readcom_valvaro_flightsv2_model_Airport(parcel);
        }
        details.des = des;
        com.valvaro.flightsv2.model.Airport src;
        if (parcel.readInt() == -1) {
            src = null;
        } else {
            src = readcom_valvaro_flightsv2_model_Airport(parcel);
        }
        details.src = src;
        details.iconUrl = parcel.readString();
        details.subText = parcel.readString();
        return details;
    }

    private com.valvaro.flightsv2.model.Airport readcom_valvaro_flightsv2_model_Airport(Parcel parcel) {
        com.valvaro.flightsv2.model.Airport airport = new com.valvaro.flightsv2.model.Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    /**
     * Writes the list size before the passengers so the reader loops a known number of times; a
     * null list writes just -1.
     */
    private void writecom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel model, Parcel parcel, int flags) {
        if (model.passengers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.passengers.size());
            for (com.valvaro.flightsv2.model.FlightPassenger flightPassenger : model.passengers) {
                if (flightPassenger == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightPassenger(flightPassenger, parcel, flags);
                }
            }
        }
        if (model.flightDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(model.flightDetails, parcel, flags);
        }
    }

    /**
     * isSelected is written as 1 or 0.
     */
    private void writecom_valvaro_flightsv2_model_FlightPassenger(com.valvaro.flightsv2.model.FlightPassenger passenger, Parcel parcel, int flags) {
        parcel.writeInt(passenger.displayType);
        parcel.writeString(passenger.name);
        parcel.writeInt(passenger.isSelected ? 1 : 0);
        parcel.writeInt(passenger.id);
        parcel.writeString(passenger.status);
    }

    /**
     * Each airport gets its own marker, so either can be null independently.
     */
    private void writecom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails details, Parcel parcel, int flags) {
        if (details.des == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(details.des, parcel, flags);
        }
        if (details.src == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(details.src, parcel, flags);
        }
        parcel.writeString(details.iconUrl);
        parcel.writeString(details.subText);
    }

    /**
     * Writes the four airport strings in the order the reader expects.
     */
    private void writecom_valvaro_flightsv2_model_Airport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel, int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model, possibly null.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel getParcel() {
        return flightsCancelPassengerSelectionModel$$0;
    }

    /**
     * The platform uses this creator to rebuild the wrapper; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FlightsCancelPassengerSelectionModel$$Parcelable> CREATOR = new Parcelable.Creator<FlightsCancelPassengerSelectionModel$$Parcelable>() {
        @Override
        public FlightsCancelPassengerSelectionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightsCancelPassengerSelectionModel$$Parcelable(parcel);
        }

        @Override
        public FlightsCancelPassengerSelectionModel$$Parcelable[] newArray(int size) {
            return new FlightsCancelPassengerSelectionModel$$Parcelable[size];
        }
    };
}
