/*
 * Carries a OneWayFlightDetails object and everything nested in it across an Android Parcel,
 * writing it field by field and rebuilding it in the same order. writeToParcel writes a presence
 * marker (-1 for null, 1 otherwise) and then calls writeOneWayFlightDetails. That method descends
 * through paired write helpers for airports, cancellation rules, legs, travellers, airlines,
 * baggage info and policies. The Parcel constructor mirrors this through the matching read
 * helpers. A Parcel stores no field names, so every read helper must consume values in exactly the
 * order its write helper produced them; moving one field on only one side shifts every later read
 * onto the wrong value.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OneWayFlightDetails$$Parcelable
implements Parcelable, ParcelWrapper<OneWayFlightDetails>
{

    /**
     * The wrapped object, shared by writeToParcel and getParcel. It may be null, which is encoded
     * as a single -1 with nothing after it.
     */
    private OneWayFlightDetails oneWayFlightDetails;
    /**
     * Android finds this public static field by its name when recreating the wrapper from a
     * Parcel, so it must stay named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public OneWayFlightDetails$$Parcelable(Parcel parcel) {
        // Reads the marker written by writeToParcel. A value of -1 means the wrapped object was
        // null and no field data follows.
        oneWayFlightDetails = ((parcel.readInt() == -1)?null:readOneWayFlightDetails(parcel));
    }

    /**
     * Stores the given reference as is, ready for writeToParcel; null is allowed and is written as
     * -1.
     */
    public OneWayFlightDetails$$Parcelable(OneWayFlightDetails oneWayFlightDetails$$2) {
        oneWayFlightDetails = oneWayFlightDetails$$2;
    }

    /**
     * The flags value is passed down unchanged as the last argument of every write helper.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (oneWayFlightDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOneWayFlightDetails(oneWayFlightDetails, parcel, flags);
        }
    }

    /**
     * Consumes the fields in exactly the order writeOneWayFlightDetails writes them, from
     * departureTime through departureDate. Any field added to one method must be added at the same
     * position in the other.
     */
    private OneWayFlightDetails readOneWayFlightDetails(Parcel parcel) {
        ArrayList<Leg> arrayList = null;
        Airport airport = null;
        Cancellation cancellation = null;
        OneWayFlightDetails oneWayFlightDetails$$4 = new OneWayFlightDetails();
        oneWayFlightDetails$$4.departureTime = parcel.readString();
        // A nullable Integer takes two ints: a marker, then the value. A negative marker (the
        // writer uses -1) gives null and reads nothing more. For example, the ints 1, 0 give
        // Integer 0, while -1 gives null and the next read already belongs to arrivalTimestamp.
        oneWayFlightDetails$$4.isHandbaggageFare = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        // Same scheme for a nullable Long: an int marker, then a long only when the marker is not
        // negative.
        oneWayFlightDetails$$4.arrivalTimestamp = ((parcel.readInt() < 0)?null:Long.valueOf(parcel.readLong()));
        // Nested objects use a marker of exactly -1 for null; any other value means the object's
        // own fields follow.
        oneWayFlightDetails$$4.src = ((parcel.readInt() == -1)?null:readAirport(parcel));
        oneWayFlightDetails$$4.flightTimings = parcel.readString();
        oneWayFlightDetails$$4.hasFreeMeal = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        oneWayFlightDetails$$4.cabin = parcel.readString();
        oneWayFlightDetails$$4.dateChange = ((parcel.readInt() == -1)?null:readCancellation(parcel));
        oneWayFlightDetails$$4.arrivalDate = parcel.readString();
        oneWayFlightDetails$$4.isRefundable = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        oneWayFlightDetails$$4.duration = parcel.readString();
        // des and cancellation go through locals but keep the writer's order: duration, des,
        // cancellation, arrivalTime.
        airport = (parcel.readInt() == -1)?null:readAirport(parcel);
        oneWayFlightDetails$$4.des = airport;
        cancellation = (parcel.readInt() == -1)?null:readCancellation(parcel);
        oneWayFlightDetails$$4.cancellation = cancellation;
        oneWayFlightDetails$$4.arrivalTime = parcel.readString();
        oneWayFlightDetails$$4.departureTimestamp = ((parcel.readInt() < 0)?null:Long.valueOf(parcel.readLong()));

        // A list starts with its size, and -1 stands for a null list; 0 gives an empty, non-null
        // list. Each element has its own marker, so null entries survive. For example, 2, 1, <leg
        // fields>, -1 rebuilds [leg, null].
        int n = parcel.readInt();
        if (n >= 0) {
            arrayList = new ArrayList<Leg>();
            for (int i = 0; i < n; ++i) {
                arrayList.add((parcel.readInt() == -1) ? null : readLeg(parcel));
            }
        }
        oneWayFlightDetails$$4.legs = arrayList;
        oneWayFlightDetails$$4.stops = parcel.readString();
        oneWayFlightDetails$$4.departureDate = parcel.readString();
        return oneWayFlightDetails$$4;
    }

    /**
     * Four strings in the order code, city, countryCode, name, matching writeAirport. Used for the
     * top-level src and des and for each leg's two airports.
     */
    private Airport readAirport(Parcel parcel) {
        Airport airport = new Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    /**
     * Serves both dateChange and cancellation. The charges list, with the same size and
     * per-element marker scheme, comes before the optional notes.
     */
    private Cancellation readCancellation(Parcel parcel) {
        ArrayList<Charges> arrayList = null;
        Cancellation cancellation = new Cancellation();

        int n = parcel.readInt();
        if (n >= 0) {
            arrayList = new ArrayList<Charges>();
            for (int i = 0; i < n; ++i) {
                arrayList.add((parcel.readInt() == -1) ? null : readCharges(parcel));
            }
        }
        cancellation.charges = arrayList;
        // Written as != -1 but with the same meaning as the other markers: only -1 means null.
        cancellation.notes = ((parcel.readInt() != -1)? readNotes(parcel) : null);
        return cancellation;
    }

    /**
     * value is read before key, as writeCharges writes them.
     */
    private Charges readCharges(Parcel parcel) {
        Charges charges = new Charges();
        charges.value = parcel.readString();
        charges.key = parcel.readString();
        return charges;
    }

    /**
     * text before title. Shared by cancellation notes and baggage notes.
     */
    private Notes readNotes(Parcel parcel) {
        Notes notes = new Notes();
        notes.text = parcel.readString();
        notes.title = parcel.readString();
        return notes;
    }

    /**
     * Leg field order: departTime, travellers list, cabin, departTerminal, desAirport,
     * arrivalDate, srcAirport, duration, flightNo, arrivalTime, departDate, airline, layover,
     * baggageInfo, arrivalTerminal.
     */
    private Leg readLeg(Parcel parcel) {
        ArrayList<FlightTravellerModel> arrayList = null;
        Airport srcAirport = null;
        Airport desAirport = null;
        BaggageInfo baggageInfo = null;
        Leg leg = new Leg();
        leg.departTime = parcel.readString();

        int n = parcel.readInt();
        if (n >= 0) {
            arrayList = new ArrayList<FlightTravellerModel>();
            for (int i = 0; i < n; ++i) {
                arrayList.add((parcel.readInt() == -1)?null:readFlightTravellerModel(parcel));
            }
        }
        leg.travellers = arrayList;
        leg.cabin = parcel.readString();
        leg.departTerminal = parcel.readString();

        // The destination airport comes before the source airport in the stream, so these two
        // reads must keep this order to match writeLeg.
        desAirport = (parcel.readInt() == -1)?null:readAirport(parcel);
        leg.desAirport = desAirport;

        leg.arrivalDate = parcel.readString();

        srcAirport = (parcel.readInt() == -1)?null:readAirport(parcel);
        leg.srcAirport = srcAirport;

        leg.duration = parcel.readString();
        leg.flightNo = parcel.readString();
        leg.arrivalTime = parcel.readString();
        leg.departDate = parcel.readString();

        Airline airline = null;
        airline = (parcel.readInt() == -1)?null:readAirline(parcel);
        leg.airline = airline;

        leg.layover = parcel.readString();

        baggageInfo = (parcel.readInt() != -1)? readBaggageInfo(parcel) : null;
        leg.baggageInfo = baggageInfo;
        leg.arrivalTerminal = parcel.readString();
        return leg;
    }

    private FlightTravellerModel readFlightTravellerModel(Parcel parcel) {
        FlightTravellerModel flightTravellerModel = new FlightTravellerModel();
        flightTravellerModel.firstName = parcel.readString();
        flightTravellerModel.lastName = parcel.readString();
        // displayType is a primitive int written with no marker, so it always has a value and is
        // never null.
        flightTravellerModel.displayType = parcel.readInt();
        flightTravellerModel.passengerType = parcel.readString();
        flightTravellerModel.gender = parcel.readString();
        flightTravellerModel.pnrNo = parcel.readString();
        flightTravellerModel.bookingStatus = parcel.readString();
        flightTravellerModel.seatNo = parcel.readString();

        // age is the last field and uses the nullable Integer scheme: a marker, then the value
        // only when the marker is not negative.
        flightTravellerModel.age = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        return flightTravellerModel;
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
     * The optional notes come first, then the policy list, matching writeBaggageInfo.
     */
    private BaggageInfo readBaggageInfo(Parcel parcel) {
        ArrayList<Policy> arrayList = null;
        BaggageInfo baggageInfo = new BaggageInfo();
        baggageInfo.notes = (parcel.readInt() == -1)? null:readNotes(parcel);
        int n = parcel.readInt();
        if (n >= 0) {
            arrayList = new ArrayList<Policy>();
            for (int i = 0; i < n; ++i) {
                arrayList.add((parcel.readInt() == -1)? null : readPolicy(parcel));
            }
        }
        baggageInfo.policy = arrayList;
        return baggageInfo;
    }

    /**
     * Three strings: checkin, cabin, key.
     */
    private Policy readPolicy(Parcel parcel) {
        Policy policy = new Policy();
        policy.checkin = parcel.readString();
        policy.cabin = parcel.readString();
        policy.key = parcel.readString();
        return policy;
    }

    /**
     * Writes what readOneWayFlightDetails expects: plain strings directly, and nullable numbers
     * and objects as -1, or as 1 followed by the payload. n is the flags value from writeToParcel.
     */
    private void writeOneWayFlightDetails(OneWayFlightDetails oneWayFlightDetails$$2, Parcel parcel, int n) {
        parcel.writeString(oneWayFlightDetails$$2.departureTime);
        if (oneWayFlightDetails$$2.isHandbaggageFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(oneWayFlightDetails$$2.isHandbaggageFare.intValue());
        }
        if (oneWayFlightDetails$$2.arrivalTimestamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(oneWayFlightDetails$$2.arrivalTimestamp.longValue());
        }
        if (oneWayFlightDetails$$2.src == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(oneWayFlightDetails$$2.src, parcel, n);
        }
        parcel.writeString(oneWayFlightDetails$$2.flightTimings);
        if (oneWayFlightDetails$$2.hasFreeMeal == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(oneWayFlightDetails$$2.hasFreeMeal.intValue());
        }
        parcel.writeString(oneWayFlightDetails$$2.cabin);
        if (oneWayFlightDetails$$2.dateChange == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCancellation(oneWayFlightDetails$$2.dateChange, parcel, n);
        }
        parcel.writeString(oneWayFlightDetails$$2.arrivalDate);
        if (oneWayFlightDetails$$2.isRefundable == null) {
            parcel.writeInt(-1);
        } else {
                parcel.writeInt(1);
                parcel.writeInt(oneWayFlightDetails$$2.isRefundable.intValue());
        }
        parcel.writeString(oneWayFlightDetails$$2.duration);

        if (oneWayFlightDetails$$2.des == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(oneWayFlightDetails$$2.des, parcel, n);
        }
        if (oneWayFlightDetails$$2.cancellation == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCancellation(oneWayFlightDetails$$2.cancellation, parcel, n);
        }
        parcel.writeString(oneWayFlightDetails$$2.arrivalTime);
        if (oneWayFlightDetails$$2.departureTimestamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(oneWayFlightDetails$$2.departureTimestamp.longValue());
        }
        // A null list becomes -1. Otherwise the size is written first, so the reader knows how
        // many element markers to consume.
        if (oneWayFlightDetails$$2.legs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(oneWayFlightDetails$$2.legs.size());
            // Each element gets its own marker (-1 for a null entry, 1 otherwise), so null entries
            // are kept in place.
            for (Leg leg : oneWayFlightDetails$$2.legs) {
                if (leg == null) {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writeLeg(leg, parcel, n);
            }
        }

        // stops and departureDate close the record; readOneWayFlightDetails reads them last.
        parcel.writeString(oneWayFlightDetails$$2.stops);
        parcel.writeString(oneWayFlightDetails$$2.departureDate);

    }

    private void writeAirport(Airport airport, Parcel parcel, int n) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * Writes the charges list (size, then a marker per element), then the notes marker and notes.
     * The same helper writes both dateChange and cancellation.
     */
    private void writeCancellation(Cancellation cancellation, Parcel parcel, int n) {
        if (cancellation.charges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cancellation.charges.size());
            for (Charges charges : cancellation.charges) {
                if (charges == null) {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writeCharges(charges, parcel, n);
            }
        }
        if (cancellation.notes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotes(cancellation.notes, parcel, n);
        }
    }

    private void writeCharges(Charges charges, Parcel parcel, int n) {
        parcel.writeString(charges.value);
        parcel.writeString(charges.key);
    }

    private void writeNotes(Notes notes, Parcel parcel, int n) {
        parcel.writeString(notes.text);
        parcel.writeString(notes.title);
    }

    /**
     * Leg fields go out in the same order readLeg reads them, with desAirport written before
     * srcAirport.
     */
    private void writeLeg(Leg leg, Parcel parcel, int n) {
        parcel.writeString(leg.departTime);
        if (leg.travellers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(leg.travellers.size());
            for ( FlightTravellerModel flightTravellerModel : leg.travellers) {
                if (flightTravellerModel == null) {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writeFlightTravellerModel(flightTravellerModel, parcel, n);
            }
        }
        parcel.writeString(leg.cabin);
        parcel.writeString(leg.departTerminal);
        if (leg.desAirport == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(leg.desAirport, parcel, n);
        }
        parcel.writeString(leg.arrivalDate);

        if (leg.srcAirport == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirport(leg.srcAirport, parcel, n);
        }
        parcel.writeString(leg.duration);
        parcel.writeString(leg.flightNo);
        parcel.writeString(leg.arrivalTime);
        parcel.writeString(leg.departDate);

        if (leg.airline == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAirline(leg.airline, parcel, n);
        }
        parcel.writeString(leg.layover);
        if (leg.baggageInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBaggageInfo(leg.baggageInfo, parcel, n);
        }
        parcel.writeString(leg.arrivalTerminal);
    }

    private void writeFlightTravellerModel(FlightTravellerModel flightTravellerModel, Parcel parcel, int n) {
        parcel.writeString(flightTravellerModel.firstName);
        parcel.writeString(flightTravellerModel.lastName);
        parcel.writeInt(flightTravellerModel.displayType);
        parcel.writeString(flightTravellerModel.passengerType);
        parcel.writeString(flightTravellerModel.gender);
        parcel.writeString(flightTravellerModel.pnrNo);
        parcel.writeString(flightTravellerModel.bookingStatus);
        parcel.writeString(flightTravellerModel.seatNo);

        // A null age is written as -1 alone; otherwise 1 and the value, which auto-unboxes from
        // the Integer.
        if (flightTravellerModel.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flightTravellerModel.age);
        }
    }

    private void writeAirline(Airline airline, Parcel parcel, int n) {
        parcel.writeString(airline.code);
        parcel.writeString(airline.webCheckinUrl);
        parcel.writeString(airline.name);
        parcel.writeString(airline.iconUrl);
    }

    /**
     * Notes first, then the policy list, matching readBaggageInfo.
     */
    private void writeBaggageInfo(BaggageInfo baggageInfo, Parcel parcel, int n) {
        if (baggageInfo.notes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotes(baggageInfo.notes, parcel, n);
        }
        if (baggageInfo.policy == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(baggageInfo.policy.size());
            for (Policy policy : baggageInfo.policy) {
                if (policy == null) {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writePolicy(policy, parcel, n);
            }
        }
    }

    private void writePolicy(Policy policy, Parcel parcel, int n) {
        parcel.writeString(policy.checkin);
        parcel.writeString(policy.cabin);
        parcel.writeString(policy.key);
    }

    /**
     * 0 means no special contents such as file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, or null if null was wrapped or a -1 marker was read.
     */
    public OneWayFlightDetails getParcel() {
        return oneWayFlightDetails;
    }

    /**
     * Builds wrappers for Android from a Parcel by delegating to the Parcel constructor.
     */
    public static final class ParcelCreator implements Parcelable.Creator<OneWayFlightDetails$$Parcelable> {

        @Override
        public OneWayFlightDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new OneWayFlightDetails$$Parcelable(parcel);
        }

        @Override
        public OneWayFlightDetails$$Parcelable[] newArray(int size) {
            // Every slot of the new array starts out null.
            return new OneWayFlightDetails$$Parcelable[size] ;
        }
    }

}
