/*
 * Turns a FlightETicketModel and every object nested under it into a flat sequence of ints, longs
 * and strings in an Android Parcel, and rebuilds an equal tree from that sequence, so the model
 * can pass through Parcelable-based APIs and be unwrapped through Parceler's ParcelWrapper.
 * Writing starts at writeToParcel and descends through one private writer per nested type. Reading
 * starts at the Parcel constructor, which CREATOR calls, and descends through a matching reader
 * per type that allocates fresh objects. The parcel holds no field names, so each reader must
 * consume values in exactly the order and width its writer produced them.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Every nullable object or boxed number is preceded by an int marker: -1 means null and nothing
 * follows, and 1 means the value follows. Lists put their size where the marker would go, so -1
 * still means a null list and 0 an empty one, and each element then has its own marker. Strings
 * carry no marker because Parcel.writeString records null itself and readString returns it.
 */
public class FlightETicketModel$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightETicketModel> {

    /**
     * The wrapped model, shared by writeToParcel and getParcel; it may be null, which is sent as a
     * lone -1.
     */
    private com.valvaro.flightsv2.model.FlightETicketModel flightETicketModel;

    /**
     * Used by CREATOR when unparceling. A -1 marker leaves the model null and reads nothing more;
     * otherwise the whole tree is read starting right after the marker.
     */
    public FlightETicketModel$$Parcelable(Parcel parcel) {
        flightETicketModel = parcel.readInt() == -1 ? null : readFlightETicketModel(parcel);
    }

    /**
     * Keeps the caller's model by reference, so whatever state it has when writeToParcel later
     * runs is what gets written.
     */
    public FlightETicketModel$$Parcelable(
            com.valvaro.flightsv2.model.FlightETicketModel model) {
        flightETicketModel = model;
    }

    /**
     * Writes the outer presence marker, then the model tree through writeFlightETicketModel; the
     * constructor taking a Parcel expects exactly this marker first.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightETicketModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightETicketModel(flightETicketModel, parcel, flags);
        }
    }

    /**
     * Writes the top-level fields in the order partner, flights, status, total fare, order code,
     * cancellation flag, transaction id. readFlightETicketModel reads in the same order, so moving
     * or inserting a field on one side alone shifts every later value into the wrong field.
     */
    private void writeFlightETicketModel(
            com.valvaro.flightsv2.model.FlightETicketModel model,
            Parcel parcel, int flags) {
        if (model.partner == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirlinePartner(model.partner, parcel, flags);
        }
        if (model.flightDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlights(model.flightDetails, parcel, flags);
        }
        parcel.writeString(model.ticketStatus);
        // Boxed total: a fare of 4500 becomes the two ints 1 and 4500, while null becomes the
        // single int -1.
        if (model.total_fare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.total_fare.intValue());
        }
        parcel.writeString(model.orderCode);
        // A primitive int, so it is written bare without a marker and always reads back as a
        // number, 0 included.
        parcel.writeInt(model.isCancellationAllowed);
        parcel.writeString(model.transactionId);
    }

    /**
     * Writes the optional fare block behind a marker, then the partner's strings and the bare
     * isSelected int; readAirlinePartner mirrors this.
     */
    private void writeAirlinePartner(com.valvaro.flightsv2.model.AirlinePartner partner,
            Parcel parcel, int flags) {
        if (partner.fare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightFareDetails(partner.fare, parcel, flags);
        }
        parcel.writeString(partner.companyId);
        parcel.writeString(partner.name);
        parcel.writeInt(partner.isSelected);
        parcel.writeString(partner.iconUrl);
    }

    /**
     * The two OneWayFlightFareDetails blocks are interleaved with the boxed amounts in the order
     * onward, total, convenienceFee, return, finalPayableValue, discount, tax.
     * readFlightFareDetails has to follow the same interleaving rather than grouping the blocks
     * together.
     */
    private void writeFlightFareDetails(
            com.valvaro.flightsv2.model.FlightFareDetails details, Parcel parcel,
            int flags) {
        if (details.onwardFareDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOneWayFlightFareDetails(details.onwardFareDetails, parcel, flags);
        }
        if (details.total == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.total.intValue());
        }
        if (details.convenienceFee == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.convenienceFee.intValue());
        }
        if (details.returnFareDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOneWayFlightFareDetails(details.returnFareDetails, parcel, flags);
        }
        if (details.finalPayableValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.finalPayableValue.intValue());
        }
        if (details.discount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.discount.intValue());
        }
        if (details.tax == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.tax.intValue());
        }
    }

    /**
     * Each amount takes one int when null and two otherwise, so this block is 3 to 6 ints long.
     * For example, totalFare 1200, tax null and basicFare 1000 write 1, 1200, -1, 1, 1000.
     */
    private void writeOneWayFlightFareDetails(
            com.valvaro.flightsv2.model.OneWayFlightFareDetails details,
            Parcel parcel, int flags) {
        if (details.totalFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.totalFare.intValue());
        }
        if (details.tax == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.tax.intValue());
        }
        if (details.basicFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.basicFare.intValue());
        }
    }

    /**
     * Return details come before onward details, with isDomestic and bookingId between them. This
     * matches the layout FlightETicketModel$Flights$$Parcelable writes after its own outer marker,
     * so both wrappers encode Flights the same way.
     */
    private void writeFlights(
            com.valvaro.flightsv2.model.FlightETicketModel.Flights flights, Parcel parcel,
            int flags) {
        parcel.writeString(flights.eticketDl);
        parcel.writeString(flights.cabin);
        if (flights.isRoundTrip == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flights.isRoundTrip.intValue());
        }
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
     * Writes one direction of a trip: strings, boxed flags, two boxed timestamps, source and
     * destination airports, date-change and cancellation rules, and the legs list. These go out in
     * a fixed interleaved order that readOneWayFlightDetails replays field for field.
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
        if (details.arrivalTimestamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Timestamps go out as a long after the int marker, so the reader must take the value
            // with readLong; reading it as an int would misalign every later field.
            parcel.writeLong(details.arrivalTimestamp.longValue());
        }
        if (details.src == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // src and des share writeAirport, and the caller supplies the presence marker, as with
            // every nested writer here.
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
        // dateChange and cancellation use the same Cancellation layout and writer.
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
        // The list size stands in for the marker: two legs with the second null give 2, 1, the
        // first leg's fields, -1. An empty list gives just 0, which reads back as an empty list
        // rather than null.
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
     * Four strings with no marker of their own; callers write the 1 or -1 before calling.
     */
    private void writeAirport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel,
            int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * The charges list comes first, then notes. The list writes its size and one marker per
     * element, and notes sit behind a single 1 or -1.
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
     * value is written before key; readCharges assigns them in that order.
     */
    private void writeCharges(com.valvaro.flightsv2.model.Charges charges, Parcel parcel,
            int flags) {
        parcel.writeString(charges.value);
        parcel.writeString(charges.key);
    }

    /**
     * Shared by writeCancellation and writeBaggageInfo, so changing the Notes layout changes both
     * blocks.
     */
    private void writeNotes(com.valvaro.flightsv2.model.Notes notes, Parcel parcel, int flags) {
        parcel.writeString(notes.text);
        parcel.writeString(notes.title);
    }

    /**
     * The travellers list follows departTime directly, and the destination airport is written
     * before the source airport; readLeg depends on both orders.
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
        // Airline and baggage info are each behind their own marker, with layover written between
        // them.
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
     * Writes all text fields plus a bare displayType int; age is the one boxed value and comes
     * last, either as 1 and the age or as -1.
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
        if (traveller.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(traveller.age.intValue());
        }
    }

    /**
     * Four strings in code, check-in link, name, icon order; readAirline assigns them identically.
     */
    private void writeAirline(com.valvaro.flightsv2.model.Airline airline, Parcel parcel,
            int flags) {
        parcel.writeString(airline.code);
        parcel.writeString(airline.webCheckinUrl);
        parcel.writeString(airline.name);
        parcel.writeString(airline.iconUrl);
    }

    /**
     * Notes come before the policy list here, the reverse of Cancellation, where the list is
     * first; each reader mirrors its own writer.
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
     * checkin, cabin, key, the same order readPolicy reads back.
     */
    private void writePolicy(com.valvaro.flightsv2.model.Policy policy, Parcel parcel,
            int flags) {
        parcel.writeString(policy.checkin);
        parcel.writeString(policy.cabin);
        parcel.writeString(policy.key);
    }

    /**
     * Returns 0 as no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the model given to the constructor or rebuilt from the parcel. It is null when a -1
     * outer marker was read or null was wrapped.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightETicketModel getParcel() {
        return flightETicketModel;
    }

    /**
     * Android looks up a public static field named CREATOR to recreate Parcelable objects, so this
     * field's name and type are part of the contract.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
            implements Parcelable.Creator<FlightETicketModel$$Parcelable> {
        /**
         * Delegates to the Parcel constructor, which reads the outer marker first.
         */
        @Override
        public FlightETicketModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightETicketModel$$Parcelable(parcel);
        }

        /**
         * Returns an array of nulls of the requested length, as the Creator contract asks.
         */
        @Override
        public FlightETicketModel$$Parcelable[] newArray(int size) {
            return new FlightETicketModel$$Parcelable[size];
        }
    }

    /**
     * Builds a new model and fills it in the same order writeFlightETicketModel wrote; each nested
     * reader is entered only after its marker has been consumed.
     */
    private com.valvaro.flightsv2.model.FlightETicketModel readFlightETicketModel(
            Parcel parcel) {
        com.valvaro.flightsv2.model.FlightETicketModel model
                = new com.valvaro.flightsv2.model.FlightETicketModel();
        model.partner = parcel.readInt() == -1 ? null : readAirlinePartner(
                parcel);
        model.flightDetails = parcel.readInt() == -1 ? null : readFlights(
                parcel);
        model.ticketStatus = parcel.readString();
        // The marker is read in the condition, and only if it is not negative does a second
        // readInt take the value. Object readers here test == -1 while boxed-number readers test <
        // 0; both match the -1 and 1 the writers emit.
        model.total_fare = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        model.orderCode = parcel.readString();
        // Read without a marker, matching the bare write.
        model.isCancellationAllowed = parcel.readInt();
        model.transactionId = parcel.readString();
        return model;
    }

    /**
     * Mirrors writeAirlinePartner: optional fare block, then three strings around the bare
     * isSelected int.
     */
    private com.valvaro.flightsv2.model.AirlinePartner readAirlinePartner(Parcel parcel) {
        com.valvaro.flightsv2.model.AirlinePartner partner
                = new com.valvaro.flightsv2.model.AirlinePartner();
        partner.fare = parcel.readInt() == -1 ? null : readFlightFareDetails(
                parcel);
        partner.companyId = parcel.readString();
        partner.name = parcel.readString();
        partner.isSelected = parcel.readInt();
        partner.iconUrl = parcel.readString();
        return partner;
    }

    /**
     * Reads onward fares, then total and convenienceFee, then return fares, then
     * finalPayableValue, discount and tax, replaying the interleaved write order.
     */
    private com.valvaro.flightsv2.model.FlightFareDetails readFlightFareDetails(
            Parcel parcel) {
        com.valvaro.flightsv2.model.FlightFareDetails details
                = new com.valvaro.flightsv2.model.FlightFareDetails();
        details.onwardFareDetails =
                parcel.readInt() == -1 ? null : readOneWayFlightFareDetails(
                        parcel);
        details.total = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.convenienceFee = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.returnFareDetails =
                parcel.readInt() == -1 ? null : readOneWayFlightFareDetails(
                        parcel);
        details.finalPayableValue = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.discount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.tax = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        return details;
    }

    /**
     * Reads three optional amounts, each a marker and possibly a value; with the earlier example
     * it reads 1200, null, 1000.
     */
    private com.valvaro.flightsv2.model.OneWayFlightFareDetails readOneWayFlightFareDetails(
            Parcel parcel) {
        com.valvaro.flightsv2.model.OneWayFlightFareDetails details
                = new com.valvaro.flightsv2.model.OneWayFlightFareDetails();
        details.totalFare = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.tax = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        details.basicFare = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        return details;
    }

    /**
     * Reads return details before onward details, matching writeFlights; swapping these calls
     * would load each direction into the other's field without any error.
     */
    private com.valvaro.flightsv2.model.FlightETicketModel.Flights readFlights(
            Parcel parcel) {
        com.valvaro.flightsv2.model.FlightETicketModel.Flights flights
                = new com.valvaro.flightsv2.model.FlightETicketModel.Flights();
        flights.eticketDl = parcel.readString();
        flights.cabin = parcel.readString();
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
     * Replays writeOneWayFlightDetails field by field, allocating a new OneWayFlightDetails each
     * time it is called.
     */
    private com.valvaro.flightsv2.model.OneWayFlightDetails readOneWayFlightDetails(
            Parcel parcel) {
        com.valvaro.flightsv2.model.OneWayFlightDetails details
                = new com.valvaro.flightsv2.model.OneWayFlightDetails();
        details.departureTime = parcel.readString();
        details.isHandbaggageFare = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // Marker as int, value as long, matching the writer's writeInt then writeLong.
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

        // A negative size yields a null list. Any other size, including 0, yields a new ArrayList
        // of that many entries, each read behind its own marker, so null elements survive the
        // round trip. The list comes back as an ArrayList whatever List type was written.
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
     * Reads four strings in code, city, countryCode, name order, each possibly null.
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
     * Reads the charges list and then the notes, mirroring writeCancellation; used for both
     * dateChange and cancellation.
     */
    private com.valvaro.flightsv2.model.Cancellation readCancellation(Parcel parcel) {
        com.valvaro.flightsv2.model.Cancellation cancellation
                = new com.valvaro.flightsv2.model.Cancellation();

        // Same size-as-marker scheme as legs: -1 gives null, 0 gives an empty list.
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

        cancellation.notes = parcel.readInt() == -1 ? null : readNotes(parcel);
        return cancellation;
    }

    /**
     * Assigns value before key, the order writeCharges used.
     */
    private com.valvaro.flightsv2.model.Charges readCharges(Parcel parcel) {
        com.valvaro.flightsv2.model.Charges charges = new com.valvaro.flightsv2.model.Charges();
        charges.value = parcel.readString();
        charges.key = parcel.readString();
        return charges;
    }

    /**
     * Shared by readCancellation and readBaggageInfo.
     */
    private com.valvaro.flightsv2.model.Notes readNotes(Parcel parcel) {
        com.valvaro.flightsv2.model.Notes notes = new com.valvaro.flightsv2.model.Notes();
        notes.text = parcel.readString();
        notes.title = parcel.readString();
        return notes;
    }

    /**
     * Rebuilds a leg in writeLeg's order, with travellers right after departTime.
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
        // Destination is read before source, as writeLeg wrote them; reversing the two lines would
        // swap the airports silently.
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
     * Reads the text fields and the bare displayType in write order, then age behind its marker.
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
        // A negative marker means no age; otherwise the next int is the age, so 1 then 34 gives
        // 34.
        traveller.age = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        return traveller;
    }

    /**
     * Reads the four airline strings in writeAirline's order.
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
     * Reads notes first, then policies, the reverse of readCancellation's order, because
     * writeBaggageInfo writes them that way.
     */
    private com.valvaro.flightsv2.model.BaggageInfo readBaggageInfo(Parcel parcel) {
        com.valvaro.flightsv2.model.BaggageInfo info
                = new com.valvaro.flightsv2.model.BaggageInfo();
        info.notes = parcel.readInt() == -1 ? null : readNotes(parcel);

        // Size -1 means no policy list; for a non-negative size, each entry carries its own 1 or
        // -1 marker.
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
     * Reads checkin, cabin and key in writePolicy's order.
     */
    private com.valvaro.flightsv2.model.Policy readPolicy(Parcel parcel) {
        com.valvaro.flightsv2.model.Policy policy = new com.valvaro.flightsv2.model.Policy();
        policy.checkin = parcel.readString();
        policy.cabin = parcel.readString();
        policy.key = parcel.readString();
        return policy;
    }
}
