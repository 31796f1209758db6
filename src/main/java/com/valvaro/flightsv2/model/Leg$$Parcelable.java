/*
 * Carries a Leg and everything nested in it across an Android Parcel by writing each field in a
 * fixed order and reading them back in that same order. writeToParcel writes a presence marker and
 * then walks the Leg through writeLeg and its helpers for travellers, airports, airline and
 * baggage info. The Parcel constructor reads that marker and mirrors the walk through readLeg and
 * the matching read helpers. Every nested object and list element is preceded by its own int
 * marker, -1 for null and 1 for present, and every list by its size, or -1 when the list is null.
 * The Parcel holds no field names, so each write helper and its read counterpart must stay in
 * step.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Leg$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.Leg> {

    /**
     * Android looks up the static field named CREATOR to rebuild instances from a Parcel; it hands
     * the Parcel to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.flightsv2.model.Leg$$Parcelable.LegCreator CREATOR = new com.valvaro.flightsv2.model.Leg$$Parcelable.LegCreator();
    /**
     * The wrapped Leg; a null value is allowed and travels as a lone -1 marker.
     */
    private com.valvaro.flightsv2.model.Leg leg;

    /**
     * Expects the Parcel to be positioned at the marker written by writeToParcel; a -1 marker
     * gives a null leg and nothing further is read.
     */
    public Leg$$Parcelable(Parcel parcel) {
        leg = parcel.readInt() == -1 ?
                null : readLeg(parcel);
    }

    public Leg$$Parcelable(com.valvaro.flightsv2.model.Leg leg) {
        this.leg = leg;
    }

    /**
     * The leading 1 tells the reader that a Leg body follows; flags is passed down but no helper
     * reads it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (leg == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLeg(leg, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the order writeLeg writes them. If the two orders drift apart, later
     * reads misalign: for example, desAirport's int marker would be consumed as if it were a
     * string.
     */
    private com.valvaro.flightsv2.model.Leg readLeg(Parcel parcel) {
        com.valvaro.flightsv2.model.Leg leg = new com.valvaro.flightsv2.model.Leg();
        leg.departTime = parcel.readString();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.flightsv2.model.FlightTravellerModel> list;
        // A negative size is the -1 that writeLeg writes for a null list, so a null travellers
        // list comes back as null, not empty; a size of 0 gives an empty list.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightTravellerModel>();
            for (int i = 0; i < size; i++) {
                // Each element has its own marker, so null entries keep their positions; size 2
                // followed by markers -1 and 1 yields [null, traveller].
                list.add(parcel.readInt() == -1 ? null : readFlightTravellerModel(parcel));
            }
        }
        leg.travellers = list;
        leg.cabin = parcel.readString();
        leg.departTerminal = parcel.readString();
        leg.desAirport = parcel.readInt() == -1 ? null : readAirport(parcel);
        leg.arrivalDate = parcel.readString();
        leg.srcAirport = parcel.readInt() == -1 ? null : readAirport(parcel);
        leg.duration = parcel.readString();
        leg.flightNo = parcel.readString();
        leg.arrivalTime = parcel.readString();
        leg.departDate = parcel.readString();
        leg.airline = parcel.readInt() == -1 ? null : readAirline(parcel);
        leg.layover = parcel.readString();
        leg.baggageInfo = parcel.readInt() == -1 ? null : readBaggageInfo(parcel);
        leg.arrivalTerminal = parcel.readString();
        return leg;
    }

    /**
     * Mirrors writeFlightTravellerModel; displayType is a primitive int read with no marker, while
     * age is a nullable Integer that has its own marker.
     */
    private FlightTravellerModel readFlightTravellerModel(Parcel parcel) {
        FlightTravellerModel model = new FlightTravellerModel();
        model.firstName = parcel.readString();
        model.lastName = parcel.readString();
        model.displayType = parcel.readInt();
        model.passengerType = parcel.readString();
        model.gender = parcel.readString();
        model.pnrNo = parcel.readString();
        model.bookingStatus = parcel.readString();
        model.seatNo = parcel.readString();
        int ageMarker = parcel.readInt();
        java.lang.Integer age;
        // A negative marker means age was null when written; otherwise the next int is the age
        // itself.
        if (ageMarker < 0) {
            age = null;
        } else {
            age = parcel.readInt();
        }
        model.age = age;
        return model;
    }

    /**
     * Reads code, city, countryCode and name in the order writeAirport writes them; the same
     * helper serves both srcAirport and desAirport.
     */
    private Airport readAirport(Parcel parcel) {
        Airport airport = new Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    private Airline readAirline(Parcel parcel) {
        Airline airline = new Airline();
        airline.code = parcel.readString();
        airline.webCheckinUrl = parcel.readString();
        airline.name = parcel.readString();
        airline.iconUrl = parcel.readString();
        return airline;
    }

    /**
     * Reads the notes marker and body first, then the policy list size and its elements, matching
     * writeBaggageInfo.
     */
    private BaggageInfo readBaggageInfo(Parcel parcel) {
        BaggageInfo baggageInfo = new BaggageInfo();
        baggageInfo.notes = parcel.readInt() == -1 ? null : readNotes(parcel);
        int size = parcel.readInt();
        java.util.ArrayList<Policy> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<Policy>();
            for (int i = 0; i < size; i++) {
                list.add(parcel.readInt() == -1 ? null : readPolicy(parcel));
            }
        }
        baggageInfo.policy = list;
        return baggageInfo;
    }

    private Notes readNotes(Parcel parcel) {
        Notes notes = new Notes();
        notes.text = parcel.readString();
        notes.title = parcel.readString();
        return notes;
    }

    private Policy readPolicy(Parcel parcel) {
        Policy policy = new Policy();
        policy.checkin = parcel.readString();
        policy.cabin = parcel.readString();
        policy.key = parcel.readString();
        return policy;
    }

    /**
     * Any field added to Leg needs a write here and a read at the same position in readLeg, or
     * every later field is read wrongly.
     */
    private void writeLeg(com.valvaro.flightsv2.model.Leg leg, Parcel parcel, int flags) {
        parcel.writeString(leg.departTime);
        if (leg.travellers == null) {
            parcel.writeInt(-1);
        } else {
            // The size comes before the elements so the reader knows how many times to loop; three
            // travellers write 3 followed by three marker-and-body groups.
            parcel.writeInt(leg.travellers.size());
            for (FlightTravellerModel flightTravellerModel : leg.travellers) {
                if (flightTravellerModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFlightTravellerModel(flightTravellerModel, parcel, flags);
                }
            }
        }
        parcel.writeString(leg.cabin);
        parcel.writeString(leg.departTerminal);
        if (leg.desAirport == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(leg.desAirport, parcel, flags);
        }
        parcel.writeString(leg.arrivalDate);
        if (leg.srcAirport == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(leg.srcAirport, parcel, flags);
        }
        parcel.writeString(leg.duration);
        parcel.writeString(leg.flightNo);
        parcel.writeString(leg.arrivalTime);
        parcel.writeString(leg.departDate);
        if (leg.airline == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirline(leg.airline, parcel, flags);
        }
        parcel.writeString(leg.layover);
        if (leg.baggageInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBaggageInfo(leg.baggageInfo, parcel, flags);
        }
        parcel.writeString(leg.arrivalTerminal);
    }

    private void writeFlightTravellerModel(FlightTravellerModel model, Parcel parcel, int flags) {
        parcel.writeString(model.firstName);
        parcel.writeString(model.lastName);
        // displayType is a primitive int, so it can never be null and is written without a marker.
        parcel.writeInt(model.displayType);
        parcel.writeString(model.passengerType);
        parcel.writeString(model.gender);
        parcel.writeString(model.pnrNo);
        parcel.writeString(model.bookingStatus);
        parcel.writeString(model.seatNo);
        // Checking for null first avoids unboxing a null Integer in writeInt, which would throw a
        // NullPointerException.
        if (model.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.age);
        }
    }

    private void writeAirport(Airport airport, Parcel parcel, int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    private void writeAirline(Airline airline, Parcel parcel, int flags) {
        parcel.writeString(airline.code);
        parcel.writeString(airline.webCheckinUrl);
        parcel.writeString(airline.name);
        parcel.writeString(airline.iconUrl);
    }

    /**
     * Writes the notes marker and body, then the policy list as a size (or -1 when null) followed
     * by a marker and body for each policy.
     */
    private void writeBaggageInfo(BaggageInfo baggageInfo, Parcel parcel, int flags) {
        if (baggageInfo.notes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotes(baggageInfo.notes, parcel, flags);
        }
        if (baggageInfo.policy == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(baggageInfo.policy.size());
            for (Policy policy : baggageInfo.policy) {
                if (policy == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePolicy(policy, parcel, flags);
                }
            }
        }
    }

    private void writeNotes(Notes notes, Parcel parcel, int flags) {
        parcel.writeString(notes.text);
        parcel.writeString(notes.title);
    }

    private void writePolicy(com.valvaro.flightsv2.model.Policy policy, Parcel parcel, int flags) {
        parcel.writeString(policy.checkin);
        parcel.writeString(policy.cabin);
        parcel.writeString(policy.key);
    }

    /**
     * Returns 0 because none of the written values are special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped Leg, which is null when the Parcel held a -1 marker.
     */
    @Override
    public com.valvaro.flightsv2.model.Leg getParcel() {
        return leg;
    }

    /**
     * newArray allocates an array of the requested length with every slot null.
     */
    public static final class LegCreator implements android.os.Parcelable.Creator<Leg$$Parcelable> {
        @Override
        public Leg$$Parcelable createFromParcel(Parcel parcel) {
            return new Leg$$Parcelable(parcel);
        }

        @Override
        public Leg$$Parcelable[] newArray(int size) {
            return new Leg$$Parcelable[size];
        }
    }
}
