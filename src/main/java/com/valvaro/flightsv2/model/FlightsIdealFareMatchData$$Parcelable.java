/*
 * Flattens a FlightsIdealFareMatchData into an Android Parcel and rebuilds it, exposing it through
 * Parceler's ParcelWrapper. writeToParcel emits a presence flag, then
 * writeFlightsIdealFareMatchData writes isDiscounted, companyId, the return fare list, the onward
 * fare list, the ideal onward fare, the ideal return fare and hasAMatch.
 * readFlightsIdealFareMatchData consumes that same sequence. Lists are prefixed by their size, or
 * -1 for null, and each single fare, in a list or alone, by 1 or -1.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class FlightsIdealFareMatchData$$Parcelable
    implements Parcelable, ParcelWrapper<FlightsIdealFareMatchData>
{

    /**
     * The wrapped model, which may be null and is held by reference.
     */
    private FlightsIdealFareMatchData idealFareMatchData;
    public final static FlightsIdealFareMatchData$$Parcelable.IdealFareMatchDataCreator CREATOR = new FlightsIdealFareMatchData$$Parcelable.IdealFareMatchDataCreator();

    /**
     * A -1 flag gives null, and otherwise the full field sequence follows.
     */
    public FlightsIdealFareMatchData$$Parcelable(android.os.Parcel parcel$$7) {
        idealFareMatchData = ((parcel$$7 .readInt() == -1)?null:readFlightsIdealFareMatchData(parcel$$7));
    }

    public FlightsIdealFareMatchData$$Parcelable(FlightsIdealFareMatchData flightsIdealFareMatchData$$2) {
        idealFareMatchData = flightsIdealFareMatchData$$2;
    }

    @Override
    public FlightsIdealFareMatchData getParcel() {
        return idealFareMatchData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
        if (idealFareMatchData == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(1);
            writeFlightsIdealFareMatchData(idealFareMatchData, parcel$$6, flags);
        }
    }

    /**
     * Builds a plain FlightFare from two ints, fare then companyId, in the order writeFlightFare
     * writes them.
     */
    private FlightFare readFlightFare(android.os.Parcel parcel$$6) {
        FlightFare flightFare$$0 = new FlightFare();
        flightFare$$0 .fare = parcel$$6 .readInt();
        flightFare$$0 .companyId = parcel$$6 .readInt();
        return flightFare$$0;
    }

    /**
     * Reads fields in the exact order that writeFlightsIdealFareMatchData writes them. The lists
     * come return first and onward second, which is not the model's declaration order.
     */
    private FlightsIdealFareMatchData readFlightsIdealFareMatchData(android.os.Parcel parcel$$6) {
        FlightsIdealFareMatchData flightsIdealFareMatchData$$1 = new FlightsIdealFareMatchData();
        flightsIdealFareMatchData$$1 .isDiscounted = parcel$$6 .readInt();
        flightsIdealFareMatchData$$1 .companyId = parcel$$6 .readInt();
        List<FlightFare> list$$0;
        int size$$0 = parcel$$6 .readInt();
        // A negative size means the list was null, and 0 gives an empty list.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<FlightFare>();
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                // Null elements keep their positions because each element has its own flag.
                FlightFare fare$$0 = ((parcel$$6 .readInt() == -1)?null:readFlightFare(parcel$$6));
                list$$0 .add(fare$$0);
            }
        }
        flightsIdealFareMatchData$$1 .returnFares = list$$0;
        List<FlightFare> flightFareList$$0;
        int size$$1 = parcel$$6 .readInt();
        if (size$$1 < 0) {
            flightFareList$$0 = null;
        } else {
            flightFareList$$0 = new ArrayList<FlightFare>();
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                FlightFare fare$$1 = ((parcel$$6 .readInt() == -1)?null:readFlightFare(parcel$$6));
                flightFareList$$0 .add(fare$$1);
            }
        }
        flightsIdealFareMatchData$$1 .onwardFares = flightFareList$$0;
        // The two single fares use the same 1 or -1 flag as list elements, so either may be null.
        flightsIdealFareMatchData$$1 .idealOnwardFare = ((parcel$$6 .readInt() == -1)?null:readFlightFare(parcel$$6));
        flightsIdealFareMatchData$$1 .idealReturnFare = ((parcel$$6 .readInt() == -1)?null:readFlightFare(parcel$$6));
        flightsIdealFareMatchData$$1 .hasAMatch = parcel$$6 .readInt();
        return flightsIdealFareMatchData$$1;
    }

    private void writeFlightFare(FlightFare flightFare, android.os.Parcel parcel$$8, int flags) {
        parcel$$8 .writeInt(flightFare.fare);
        parcel$$8 .writeInt(flightFare.companyId);
    }

    /**
     * Example: isDiscounted 1, companyId 9, an empty returnFares, a null onwardFares, an
     * idealOnwardFare of 1200 for company 9, a null idealReturnFare and hasAMatch 1 produce 1, 9,
     * 0, -1, 1, 1200, 9, -1, 1.
     */
    private void writeFlightsIdealFareMatchData(FlightsIdealFareMatchData flightsIdealFareMatchData$$3, android.os.Parcel parcel$$8, int flags) {
        parcel$$8 .writeInt(flightsIdealFareMatchData$$3 .isDiscounted);
        parcel$$8 .writeInt(flightsIdealFareMatchData$$3 .companyId);
        // An empty list writes 0 and no elements, while null writes -1, so the reader keeps the
        // two apart.
        if (flightsIdealFareMatchData$$3 .returnFares == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(flightsIdealFareMatchData$$3 .returnFares.size());
            for (FlightFare flightFare : flightsIdealFareMatchData$$3 .returnFares) {
                if (flightFare == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeFlightFare(flightFare, parcel$$8, flags);
                }
            }
        }
        if (flightsIdealFareMatchData$$3 .onwardFares == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(flightsIdealFareMatchData$$3 .onwardFares.size());
            for (FlightFare flightFare$$0 : flightsIdealFareMatchData$$3 .onwardFares) {
                if (flightFare$$0 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeFlightFare(flightFare$$0, parcel$$8, flags);
                }
            }
        }
        if (flightsIdealFareMatchData$$3 .idealOnwardFare == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writeFlightFare(flightsIdealFareMatchData$$3 .idealOnwardFare, parcel$$8, flags);
        }
        if (flightsIdealFareMatchData$$3 .idealReturnFare == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writeFlightFare(flightsIdealFareMatchData$$3 .idealReturnFare, parcel$$8, flags);
        }
        // hasAMatch is the last int on both sides, so a new field must take the same position in
        // both the writer and the reader.
        parcel$$8 .writeInt(flightsIdealFareMatchData$$3 .hasAMatch);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The factory the platform finds through CREATOR, which defers to the Parcel constructor.
     */
    public static final class IdealFareMatchDataCreator
        implements Creator<FlightsIdealFareMatchData$$Parcelable>
    {


        @Override
        public FlightsIdealFareMatchData$$Parcelable createFromParcel(android.os.Parcel parcel$$9) {
            return new FlightsIdealFareMatchData$$Parcelable(parcel$$9);
        }

        @Override
        public FlightsIdealFareMatchData$$Parcelable[] newArray(int size) {
            return new FlightsIdealFareMatchData$$Parcelable[size] ;
        }

    }

}
