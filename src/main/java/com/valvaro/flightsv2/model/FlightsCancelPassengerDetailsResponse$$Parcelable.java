/*
 * Converts a FlightsCancelPassengerDetailsResponse and everything it holds to and from an Android
 * Parcel, so it can be passed between components as a Parcelable: the CTA list, contact info, the
 * onward and return passenger selections with their passengers, the flight details and the
 * airports. writeToParcel walks the object graph through the write helpers, and the Parcel
 * constructor walks it back through the matching read helpers, which must consume values in
 * exactly the order they were written. Each nullable object is preceded by an int marker, -1 for
 * null and 1 for present, and each list by its size or -1 for null. The wrapped object sits in one
 * field that getParcel returns.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelPassengerDetailsResponse$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse> {

    /**
     * The wrapped response; when it is null only the -1 marker is written.
     */
    private com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse flightsCancelPassengerDetailsResponse$$0;

    /**
     * Rebuilds the response from a parcel positioned at the marker that writeToParcel wrote; a -1
     * marker yields a null response and nothing further is read.
     */
    public FlightsCancelPassengerDetailsResponse$$Parcelable(Parcel parcel) {
        flightsCancelPassengerDetailsResponse$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightsCancelPassengerDetailsResponse(parcel);
    }

    /**
     * Stores the given response by reference for later writing.
     */
    public FlightsCancelPassengerDetailsResponse$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse response) {
        flightsCancelPassengerDetailsResponse$$0 = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker written here is what the Parcel constructor reads first, so both sides must
        // agree on -1 meaning null.
        if (flightsCancelPassengerDetailsResponse$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsCancelPassengerDetailsResponse(flightsCancelPassengerDetailsResponse$$0, parcel, flags);
        }
    }

    /**
     * Reads fields in the same order the matching write helper emits them: cta list, communication
     * info, onward details, return details, the two ints, then csrTitle and info. Changing one
     * side without the other shifts every later read onto the wrong value.
     */
    private com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse readcom_valvaro_flightsv2_model_FlightsCancelPassengerDetailsResponse(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse response = new com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse();
        com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo communicationInfo;
        java.util.List<com.valvaro.flightsv2.model.FlightsCancelCTA> ctaList;
        // A negative count means the list was null, while zero gives an empty list, so null and
        // empty stay distinct after the round trip. For example a written count of 2 followed by
        // markers 1 and -1 yields a list holding one CTA and one null entry.
        int ctaCount = parcel.readInt();
        if (ctaCount < 0) {
            ctaList = null;
        } else {
            ctaList = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightsCancelCTA>();
            for (int i = 0; i < ctaCount; i++) {
                com.valvaro.flightsv2.model.FlightsCancelCTA cta;
                // Each element carries its own presence marker, so null entries keep their
                // position in the list.
                if (parcel.readInt() == -1) {
                    cta = null;
                } else {
                    cta = readcom_valvaro_flightsv2_model_FlightsCancelCTA(parcel);
                }
                ctaList.add(cta);
            }
        }
        response.cta = ctaList;
        if (parcel.readInt() == -1) {
            communicationInfo = null;
        } else {
            communicationInfo = readcom_valvaro_flightsv2_model_FlightsCancelCommunicationInfo(parcel);
        }
        response.communicationInfo = communicationInfo;
        com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel onwardPassengerDetails;
        if (parcel.readInt() == -1) {
            onwardPassengerDetails = null;
        } else {
            onwardPassengerDetails = readcom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(parcel);
        }
        response.onwardPassengerDetails = onwardPassengerDetails;
        com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel returnPassengerDetails;
        if (parcel.readInt() == -1) {
            returnPassengerDetails = null;
        } else {
            returnPassengerDetails = readcom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(parcel);
        }
        response.returnPassengerDetails = returnPassengerDetails;
        // Both flags are stored as plain ints and read back unchanged, not narrowed to booleans.
        response.isCancellationAllowed = parcel.readInt();
        response.isCombinedView = parcel.readInt();
        response.csrTitle = parcel.readString();
        response.info = parcel.readString();
        return response;
    }

    /**
     * Reads action, then text, mirroring the CTA write helper.
     */
    private com.valvaro.flightsv2.model.FlightsCancelCTA readcom_valvaro_flightsv2_model_FlightsCancelCTA(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelCTA cta = new com.valvaro.flightsv2.model.FlightsCancelCTA();
        cta.action = parcel.readInt();
        cta.text = parcel.readString();
        return cta;
    }

    private com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo readcom_valvaro_flightsv2_model_FlightsCancelCommunicationInfo(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo info = new com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo();
        info.mobile = parcel.readString();
        info.email = parcel.readString();
        return info;
    }

    /**
     * Uses the same sequence as the passenger selection wrapper: the passenger count or -1, a
     * marker per passenger, then a marker and the flight details. It is called for both the onward
     * and the return details.
     */
    private com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel readcom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel model = new com.valvaro.flightsv2.model.FlightsCancelPassengerSelectionModel();
        java.util.List<com.valvaro.flightsv2.model.FlightPassenger> passengers;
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
     * isSelected travels as an int and reads back as true only for the value 1; the writer emits 1
     * or 0.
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
     * The destination airport is read before the source, matching the writer's order of des, then
     * src.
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

    /**
     * Reads four strings in fixed order: code, city, countryCode, name.
     */
    private com.valvaro.flightsv2.model.Airport readcom_valvaro_flightsv2_model_Airport(Parcel parcel) {
        com.valvaro.flightsv2.model.Airport airport = new com.valvaro.flightsv2.model.Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    /**
     * Writes the sequence the read helper consumes; a null cta list becomes a single -1 in place
     * of the size, and no element markers follow it.
     */
    private void writecom_valvaro_flightsv2_model_FlightsCancelPassengerDetailsResponse(com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse response, Parcel parcel, int flags) {
        if (response.cta == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-plus-element groups to read.
            parcel.writeInt(response.cta.size());
            for (com.valvaro.flightsv2.model.FlightsCancelCTA flightsCancelCTA : response.cta) {
                if (flightsCancelCTA == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightsCancelCTA(flightsCancelCTA, parcel, flags);
                }
            }
        }
        if (response.communicationInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsCancelCommunicationInfo(response.communicationInfo, parcel, flags);
        }
        if (response.onwardPassengerDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(response.onwardPassengerDetails, parcel, flags);
        }
        if (response.returnPassengerDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsCancelPassengerSelectionModel(response.returnPassengerDetails, parcel, flags);
        }
        // Written unchanged as ints, so any value survives, not just 0 or 1.
        parcel.writeInt(response.isCancellationAllowed);
        parcel.writeInt(response.isCombinedView);
        parcel.writeString(response.csrTitle);
        parcel.writeString(response.info);
    }

    private void writecom_valvaro_flightsv2_model_FlightsCancelCTA(com.valvaro.flightsv2.model.FlightsCancelCTA cta, Parcel parcel, int flags) {
        parcel.writeInt(cta.action);
        parcel.writeString(cta.text);
    }

    private void writecom_valvaro_flightsv2_model_FlightsCancelCommunicationInfo(com.valvaro.flightsv2.model.FlightsCancelCommunicationInfo info, Parcel parcel, int flags) {
        parcel.writeString(info.mobile);
        parcel.writeString(info.email);
    }

    /**
     * Shared by the onward and return details; its layout is identical to the one the read helper
     * expects for both.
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

    private void writecom_valvaro_flightsv2_model_FlightPassenger(com.valvaro.flightsv2.model.FlightPassenger passenger, Parcel parcel, int flags) {
        parcel.writeInt(passenger.displayType);
        parcel.writeString(passenger.name);
        // The boolean maps to 1 or 0, so the reader's test for 1 restores the same value.
        parcel.writeInt(passenger.isSelected ? 1 : 0);
        parcel.writeInt(passenger.id);
        parcel.writeString(passenger.status);
    }

    /**
     * des is written before src, and each gets its own marker so either can be null on its own.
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

    private void writecom_valvaro_flightsv2_model_Airport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel, int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped response as stored, possibly null.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse getParcel() {
        return flightsCancelPassengerDetailsResponse$$0;
    }

    /**
     * Android uses this creator to rebuild wrappers when unparcelling; createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<FlightsCancelPassengerDetailsResponse$$Parcelable> CREATOR = new Parcelable.Creator<FlightsCancelPassengerDetailsResponse$$Parcelable>() {
        @Override
        public FlightsCancelPassengerDetailsResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightsCancelPassengerDetailsResponse$$Parcelable(parcel);
        }

        @Override
        public FlightsCancelPassengerDetailsResponse$$Parcelable[] newArray(int size) {
            return new FlightsCancelPassengerDetailsResponse$$Parcelable[size];
        }
    };
}
