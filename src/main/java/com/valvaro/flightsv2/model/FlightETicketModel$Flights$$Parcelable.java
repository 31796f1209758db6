/*
 * Carries a FlightETicketModel.Flights on its own through an Android Parcel. Writing flattens it,
 * its onward and return one-way details, and everything nested below them into ints, longs and
 * strings; reading rebuilds an equal tree of new objects, reachable through Parceler's
 * ParcelWrapper. writeToParcel emits a presence marker and hands off to one private writer per
 * type, while the Parcel constructor, reached via CREATOR, consumes that marker and calls the
 * matching readers. The only state is the wrapped Flights reference. Past the outer marker the
 * layout equals what FlightETicketModel$$Parcelable uses for nested flights, and every reader must
 * take values in its writer's order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Nullable objects and boxed numbers travel behind an int flag of -1 for null or 1 for present.
 * Lists send their size in the flag's place, and strings rely on Parcel's own null handling.
 */
public class FlightETicketModel$Flights$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightETicketModel.Flights> {

    /**
     * The wrapped Flights, possibly null; read by getParcel and written by writeToParcel.
     */
    private com.valvaro.flightsv2.model.FlightETicketModel.Flights flights;

    /**
     * CREATOR's entry point: a -1 flag gives a null Flights and stops reading; otherwise the
     * flights tree is read from the next value on.
     */
    public FlightETicketModel$Flights$$Parcelable(Parcel parcel) {
        flights = parcel.readInt() == -1 ? null : readFlights(parcel);
    }

    /**
     * Stores the given Flights by reference for a later writeToParcel.
     */
    public FlightETicketModel$Flights$$Parcelable(
            com.valvaro.flightsv2.model.FlightETicketModel.Flights flights) {
        this.flights = flights;
    }

    /**
     * Writes the outer flag first, then the Flights body; the Parcel constructor reads them back
     * in that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flights == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlights(flights, parcel, flags);
        }
    }

    /**
     * The field order eticketDl, cabin, isRoundTrip, return details, isDomestic, bookingId, onward
     * details is the contract readFlights replays.
     */
    private void writeFlights(
            com.valvaro.flightsv2.model.FlightETicketModel.Flights flights, Parcel parcel,
            int flags) {
        parcel.writeString(flights.eticketDl);
        parcel.writeString(flights.cabin);
        // An isRoundTrip of 1 is written as 1, 1; a null one as -1 alone, so the reader knows
        // whether to take a second int.
        if (flights.isRoundTrip == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flights.isRoundTrip.intValue());
        }
        // Return details are written ahead of onward ones; both use writeOneWayFlightDetails after
        // a presence flag.
        if (flights.returnFlightDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOneWayFlightDetails(flights.returnFlightDetails, parcel, flags);
        }
        if (flights.isDomestic == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flights.isDomestic.intValue());
        }
        parcel.writeString(flights.bookingId);
        if (flights.onwardFlightDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOneWayFlightDetails(flights.onwardFlightDetails, parcel, flags);
        }
    }

    /**
     * Covers one direction of the trip, mixing strings, boxed ints and longs, two airports, two
     * Cancellation blocks and the legs list in one fixed sequence that readOneWayFlightDetails
     * follows exactly.
     */
    private void writeOneWayFlightDetails(
            com.valvaro.flightsv2.model.OneWayFlightDetails details, Parcel parcel,
            int flags) {
        parcel.writeString(details.departureTime);
        if (details.isHandbaggageFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.isHandbaggageFare.intValue());
        }
        // Boxed longs use an int flag followed by writeLong, so the matching read must take the
        // value with readLong.
        if (details.arrivalTimestamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(details.arrivalTimestamp.longValue());
        }
        if (details.src == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(details.src, parcel, flags);
        }
        parcel.writeString(details.flightTimings);
        if (details.hasFreeMeal == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.hasFreeMeal.intValue());
        }
        parcel.writeString(details.cabin);
        // dateChange and cancellation go through the same writeCancellation, each behind its own
        // flag.
        if (details.dateChange == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCancellation(details.dateChange, parcel, flags);
        }
        parcel.writeString(details.arrivalDate);
        if (details.isRefundable == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.isRefundable.intValue());
        }
        parcel.writeString(details.duration);
        if (details.des == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(details.des, parcel, flags);
        }
        if (details.cancellation == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCancellation(details.cancellation, parcel, flags);
        }
        parcel.writeString(details.arrivalTime);
        if (details.departureTimestamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(details.departureTimestamp.longValue());
        }
        // The leg count replaces the flag: null gives -1, an empty list gives 0, and three legs
        // give 3 followed by three flagged entries, where a null leg is a lone -1.
        if (details.legs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(details.legs.size());
            for (com.valvaro.flightsv2.model.Leg leg : details.legs) {
                if (leg == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeLeg(leg, parcel, flags);
                }
            }
        }
        parcel.writeString(details.stops);
        parcel.writeString(details.departureDate);
    }

    /**
     * Writes code, city, countryCode and name with no flag; callers add the flag.
     */
    private void writeAirport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel,
            int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * Writes the flagged charges list, then the flagged notes; readCancellation expects that
     * order.
     */
    private void writeCancellation(com.valvaro.flightsv2.model.Cancellation cancellation,
            Parcel parcel, int flags) {
        if (cancellation.charges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cancellation.charges.size());
            for (com.valvaro.flightsv2.model.Charges charges : cancellation.charges) {
                if (charges == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCharges(charges, parcel, flags);
                }
            }
        }
        if (cancellation.notes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotes(cancellation.notes, parcel, flags);
        }
    }

    /**
     * value precedes key on the wire.
     */
    private void writeCharges(com.valvaro.flightsv2.model.Charges charges, Parcel parcel,
            int flags) {
        parcel.writeString(charges.value);
        parcel.writeString(charges.key);
    }

    /**
     * Also called from writeBaggageInfo, so both blocks share this two-string shape.
     */
    private void writeNotes(com.valvaro.flightsv2.model.Notes notes, Parcel parcel, int flags) {
        parcel.writeString(notes.text);
        parcel.writeString(notes.title);
    }

    /**
     * Writes departTime, then the traveller list, then cabin and terminal. The destination airport
     * precedes the source airport, and readLeg relies on that sequence.
     */
    private void writeLeg(com.valvaro.flightsv2.model.Leg leg, Parcel parcel, int flags) {
        parcel.writeString(leg.departTime);
        if (leg.travellers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(leg.travellers.size());
            for (com.valvaro.flightsv2.model.FlightTravellerModel traveller : leg.travellers) {
                if (traveller == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFlightTravellerModel(traveller, parcel, flags);
                }
            }
        }
        parcel.writeString(leg.cabin);
        parcel.writeString(leg.departTerminal);
        // Each optional sub-object of the leg gets its own flag, so the reader can skip absent
        // ones.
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
        // Airline and baggage info each get their own flag, with layover written between them.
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

    /**
     * Text fields and the bare displayType int go first; age, the one nullable number, follows
     * with its flag.
     */
    private void writeFlightTravellerModel(
            com.valvaro.flightsv2.model.FlightTravellerModel traveller,
            Parcel parcel, int flags) {
        parcel.writeString(traveller.firstName);
        parcel.writeString(traveller.lastName);
        parcel.writeInt(traveller.displayType);
        parcel.writeString(traveller.passengerType);
        parcel.writeString(traveller.gender);
        parcel.writeString(traveller.pnrNo);
        parcel.writeString(traveller.bookingStatus);
        parcel.writeString(traveller.seatNo);
        // An age of 34 writes 1, 34; an unknown age writes -1 only.
        if (traveller.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(traveller.age.intValue());
        }
    }

    /**
     * Four strings; readAirline reads them back in this order.
     */
    private void writeAirline(com.valvaro.flightsv2.model.Airline airline, Parcel parcel,
            int flags) {
        parcel.writeString(airline.code);
        parcel.writeString(airline.webCheckinUrl);
        parcel.writeString(airline.name);
        parcel.writeString(airline.iconUrl);
    }

    /**
     * Notes come before the policy list, opposite to the Cancellation layout.
     */
    private void writeBaggageInfo(com.valvaro.flightsv2.model.BaggageInfo info,
            Parcel parcel, int flags) {
        if (info.notes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotes(info.notes, parcel, flags);
        }
        if (info.policy == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(info.policy.size());
            for (com.valvaro.flightsv2.model.Policy policy : info.policy) {
                if (policy == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePolicy(policy, parcel, flags);
                }
            }
        }
    }

    /**
     * checkin, cabin, key, matching readPolicy.
     */
    private void writePolicy(com.valvaro.flightsv2.model.Policy policy, Parcel parcel,
            int flags) {
        parcel.writeString(policy.checkin);
        parcel.writeString(policy.cabin);
        parcel.writeString(policy.key);
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the Flights passed in or read from the parcel; it is null when null was wrapped or a
     * -1 flag was read.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightETicketModel.Flights getParcel() {
        return flights;
    }

    /**
     * The platform reads this public static CREATOR field to unparcel the wrapper, so its name
     * must stay CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
            implements Parcelable.Creator<FlightETicketModel$Flights$$Parcelable> {
        /**
         * Hands the parcel to the reading constructor.
         */
        @Override
        public FlightETicketModel$Flights$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightETicketModel$Flights$$Parcelable(parcel);
        }

        /**
         * Returns a new array of the given length with every slot null.
         */
        @Override
        public FlightETicketModel$Flights$$Parcelable[] newArray(int size) {
            return new FlightETicketModel$Flights$$Parcelable[size];
        }
    }

    /**
     * Rebuilds Flights in the writer's order. Return details are read before onward details, and
     * swapping those two calls would quietly put each direction in the other's field.
     */
    private com.valvaro.flightsv2.model.FlightETicketModel.Flights readFlights(
            Parcel parcel) {
        com.valvaro.flightsv2.model.FlightETicketModel.Flights flights
                = new com.valvaro.flightsv2.model.FlightETicketModel.Flights();
        flights.eticketDl = parcel.readString();
        flights.cabin = parcel.readString();
        // The flag is consumed in the condition; a second readInt, done only for a non-negative
        // flag, supplies the value. Object fields compare the flag with -1 and number fields test
        // for a negative flag, which agree on what the writers emit.
        flights.isRoundTrip = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        flights.returnFlightDetails =
                parcel.readInt() == -1 ? null : readOneWayFlightDetails(
                        parcel);
        flights.isDomestic = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        flights.bookingId = parcel.readString();
        flights.onwardFlightDetails = parcel.readInt() == -1 ? null : readOneWayFlightDetails(
                parcel);
        return flights;
    }

    /**
     * Replays writeOneWayFlightDetails into a freshly allocated OneWayFlightDetails.
     */
    private com.valvaro.flightsv2.model.OneWayFlightDetails readOneWayFlightDetails(
            Parcel parcel) {
        com.valvaro.flightsv2.model.OneWayFlightDetails details
                = new com.valvaro.flightsv2.model.OneWayFlightDetails();
        details.departureTime = parcel.readString();
        details.isHandbaggageFare = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // Flag via readInt, value via readLong, mirroring the writer.
        details.arrivalTimestamp = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        details.src = parcel.readInt() == -1 ? null : readAirport(parcel);
        details.flightTimings = parcel.readString();
        details.hasFreeMeal = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.cabin = parcel.readString();
        details.dateChange =
                parcel.readInt() == -1 ? null : readCancellation(parcel);
        details.arrivalDate = parcel.readString();
        details.isRefundable = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.duration = parcel.readString();
        details.des = parcel.readInt() == -1 ? null : readAirport(parcel);
        details.cancellation =
                parcel.readInt() == -1 ? null : readCancellation(parcel);
        details.arrivalTime = parcel.readString();
        details.departureTimestamp = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());

        // A negative count means a null list. Any other count, 0 included, builds an ArrayList and
        // reads that many flagged entries, keeping null legs in place.
        int size = parcel.readInt();
        if (size < 0) {
            details.legs = null;
        } else {
            ArrayList<com.valvaro.flightsv2.model.Leg> legs
                    = new ArrayList<com.valvaro.flightsv2.model.Leg>();
            for (int index = 0; index < size; index++) {
                legs.add(
                        parcel.readInt() == -1 ? null : readLeg(parcel)
                );
            }
            details.legs = legs;
        }

        details.stops = parcel.readString();
        details.departureDate = parcel.readString();
        return details;
    }

    /**
     * Reads the four airport strings in writeAirport's order.
     */
    private com.valvaro.flightsv2.model.Airport readAirport(Parcel parcel) {
        com.valvaro.flightsv2.model.Airport airport = new com.valvaro.flightsv2.model.Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    /**
     * Used for both dateChange and cancellation; reads the charges list first, then notes.
     */
    private com.valvaro.flightsv2.model.Cancellation readCancellation(Parcel parcel) {
        com.valvaro.flightsv2.model.Cancellation cancellation
                = new com.valvaro.flightsv2.model.Cancellation();

        // A count of 0 yields an empty charges list; -1 yields null.
        int size = parcel.readInt();
        if (size < 0) {
            cancellation.charges = null;
        } else {
            ArrayList<com.valvaro.flightsv2.model.Charges> charges
                    = new ArrayList<com.valvaro.flightsv2.model.Charges>();
            for (int index = 0; index < size; index++) {
                charges.add(
                        parcel.readInt() == -1 ? null : readCharges(parcel)
                );
            }
            cancellation.charges = charges;
        }

        // Notes are read behind a single flag after the list.
        cancellation.notes = parcel.readInt() == -1 ? null : readNotes(parcel);
        return cancellation;
    }

    /**
     * value then key, as written.
     */
    private com.valvaro.flightsv2.model.Charges readCharges(Parcel parcel) {
        com.valvaro.flightsv2.model.Charges charges = new com.valvaro.flightsv2.model.Charges();
        charges.value = parcel.readString();
        charges.key = parcel.readString();
        return charges;
    }

    /**
     * Shared by the cancellation and baggage readers.
     */
    private com.valvaro.flightsv2.model.Notes readNotes(Parcel parcel) {
        com.valvaro.flightsv2.model.Notes notes = new com.valvaro.flightsv2.model.Notes();
        notes.text = parcel.readString();
        notes.title = parcel.readString();
        return notes;
    }

    /**
     * Reads a leg back with travellers straight after departTime, matching writeLeg.
     */
    private com.valvaro.flightsv2.model.Leg readLeg(Parcel parcel) {
        com.valvaro.flightsv2.model.Leg leg = new com.valvaro.flightsv2.model.Leg();
        leg.departTime = parcel.readString();

        int size = parcel.readInt();
        if (size < 0) {
            leg.travellers = null;
        } else {
            ArrayList<com.valvaro.flightsv2.model.FlightTravellerModel> travellers
                    = new ArrayList<com.valvaro.flightsv2.model.FlightTravellerModel>();
            for (int index = 0; index < size; index++) {
                travellers.add(
                        parcel.readInt() == -1 ? null : readFlightTravellerModel(parcel)
                );
            }
            leg.travellers = travellers;
        }

        leg.cabin = parcel.readString();
        leg.departTerminal = parcel.readString();
        // Destination then source, as writeLeg emitted them; the two are the same type, so a
        // swapped order would not fail, only mislabel.
        leg.desAirport = parcel.readInt() == -1 ? null : readAirport(parcel);
        leg.arrivalDate = parcel.readString();
        leg.srcAirport = parcel.readInt() == -1 ? null : readAirport(parcel);
        leg.duration = parcel.readString();
        leg.flightNo = parcel.readString();
        leg.arrivalTime = parcel.readString();
        leg.departDate = parcel.readString();
        // Airline and baggage info are each read only when their flag is not -1.
        leg.airline = parcel.readInt() == -1 ? null : readAirline(parcel);
        leg.layover = parcel.readString();
        leg.baggageInfo = parcel.readInt() == -1 ? null : readBaggageInfo(parcel);
        leg.arrivalTerminal = parcel.readString();
        return leg;
    }

    /**
     * Reads the traveller's fields in writeFlightTravellerModel's order, ending with the flagged
     * age.
     */
    private com.valvaro.flightsv2.model.FlightTravellerModel readFlightTravellerModel(
            Parcel parcel) {
        com.valvaro.flightsv2.model.FlightTravellerModel traveller
                = new com.valvaro.flightsv2.model.FlightTravellerModel();
        traveller.firstName = parcel.readString();
        traveller.lastName = parcel.readString();
        traveller.displayType = parcel.readInt();
        traveller.passengerType = parcel.readString();
        traveller.gender = parcel.readString();
        traveller.pnrNo = parcel.readString();
        traveller.bookingStatus = parcel.readString();
        traveller.seatNo = parcel.readString();
        // A flag of 1 then 34 gives age 34; a flag of -1 gives null.
        traveller.age = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        return traveller;
    }

    /**
     * code, webCheckinUrl, name, iconUrl, in writeAirline's order.
     */
    private com.valvaro.flightsv2.model.Airline readAirline(Parcel parcel) {
        com.valvaro.flightsv2.model.Airline airline = new com.valvaro.flightsv2.model.Airline();
        airline.code = parcel.readString();
        airline.webCheckinUrl = parcel.readString();
        airline.name = parcel.readString();
        airline.iconUrl = parcel.readString();
        return airline;
    }

    /**
     * Reads notes before policies, the reverse of the cancellation reader, since the baggage
     * writer uses that order.
     */
    private com.valvaro.flightsv2.model.BaggageInfo readBaggageInfo(Parcel parcel) {
        com.valvaro.flightsv2.model.BaggageInfo info
                = new com.valvaro.flightsv2.model.BaggageInfo();
        info.notes = parcel.readInt() == -1 ? null : readNotes(parcel);

        // A count of -1 gives a null policy list; otherwise that many flagged entries follow.
        int size = parcel.readInt();
        if (size < 0) {
            info.policy = null;
        } else {
            ArrayList<com.valvaro.flightsv2.model.Policy> policies
                    = new ArrayList<com.valvaro.flightsv2.model.Policy>();
            for (int index = 0; index < size; index++) {
                policies.add(
                        parcel.readInt() == -1 ? null : readPolicy(parcel)
                );
            }
            info.policy = policies;
        }

        return info;
    }

    /**
     * Reads three strings in writePolicy's order.
     */
    private com.valvaro.flightsv2.model.Policy readPolicy(Parcel parcel) {
        com.valvaro.flightsv2.model.Policy policy = new com.valvaro.flightsv2.model.Policy();
        policy.checkin = parcel.readString();
        policy.cabin = parcel.readString();
        policy.key = parcel.readString();
        return policy;
    }
}
