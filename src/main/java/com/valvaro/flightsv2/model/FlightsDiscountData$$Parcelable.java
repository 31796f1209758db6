/*
 * Flattens a FlightsDiscountData, which holds two three-level maps from string key to string key
 * to a list of fares, into an Android Parcel and rebuilds it from one, exposing the model through
 * Parceler's ParcelWrapper. writeToParcel writes a presence flag and then both maps, onward first,
 * through writeFlightsDiscountData. The Parcel constructor reads the same sequence back through
 * readFlightsDiscountData, so the read and write helpers must keep exactly the same field order.
 * Each nullable level, whether a map, a list or a single fare, is prefixed by -1 for null, and by
 * its count or a 1 flag otherwise.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class FlightsDiscountData$$Parcelable
    implements Parcelable, ParcelWrapper<FlightsDiscountData>
{

    /**
     * The wrapped model, possibly null; a null model is recorded as a -1 marker rather than
     * written as an object.
     */
    private FlightsDiscountData discountData;
    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly so.
     */
    public final static FlightsDiscountData$$Parcelable.DiscountDataCreator CREATOR = new FlightsDiscountData$$Parcelable.DiscountDataCreator();

    /**
     * Reads the leading flag that writeToParcel wrote: -1 yields a null model, and any other value
     * means the two maps follow.
     */
    public FlightsDiscountData$$Parcelable(android.os.Parcel parcel$$4) {
        discountData = ((parcel$$4.readInt() == -1)?null:readFlightsDiscountData(parcel$$4));
    }

    /**
     * Wraps an existing model for writing and keeps the given reference as it is.
     */
    public FlightsDiscountData$$Parcelable(FlightsDiscountData flightsDiscountData$$2) {
        discountData = flightsDiscountData$$2;
    }

    @Override
    public FlightsDiscountData getParcel() {
        return discountData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        // The Parcel constructor checks the flag written here, so a null model comes back as null
        // rather than as an empty object.
        if (discountData == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writeFlightsDiscountData(discountData, parcel$$3, flags);
        }
    }

    /**
     * Reads one map in the layout that writeFlightsDiscountBaseMapping produces. Each count is
     * read just before the entries it covers, so a negative count at any level means null there
     * and nothing more is consumed for it.
     */
    private HashMap<String, HashMap<String,List<FlightFare>>> readFlightsDiscountBaseMapping(android.os.Parcel parcel$$3) {
        HashMap<String, HashMap<String,List<FlightFare>>> hashMap$$0;
        int size$$0 = parcel$$3 .readInt();
        // A count of 0 gives an empty map, which stays distinct from null because null is written
        // as -1.
        if (size$$0 < 0) {
            hashMap$$0 = null;
        } else {
            hashMap$$0 = new HashMap<String, HashMap<String,List<FlightFare>>>();
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                String key$$0 = (String) parcel$$3 .readString();
                HashMap<String,List<FlightFare>> type$$0;
                int size$$1 = parcel$$3 .readInt();
                if (size$$1 < 0) {
                    type$$0 = null;
                } else {
                    type$$0 = new HashMap<String,List<FlightFare>>();
                    for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                        String key$$1 = (String) parcel$$3 .readString();
                        List<FlightFare> list$$0;
                        int size$$2 = parcel$$3 .readInt();
                        if (size$$2 < 0) {
                            list$$0 = null;
                        } else {
                            list$$0 = new ArrayList<FlightFare>();
                            for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
                                // Each list element carries its own flag, so null entries inside a
                                // list keep their positions through the round trip.
                                FlightFare fare$$0 = ((parcel$$3 .readInt() == -1)?null:readFlightFare(parcel$$3));
                                list$$0 .add(fare$$0);
                            }
                        }
                        type$$0 .put(key$$1, list$$0);
                    }
                }
                hashMap$$0 .put(key$$0, type$$0);
            }
        }
        return hashMap$$0;
    }

    /**
     * Always builds a plain FlightFare, so a subclass instance written into a list comes back with
     * only fare and companyId.
     */
    private FlightFare readFlightFare(android.os.Parcel parcel$$3) {
        FlightFare flightFare$$0 = new FlightFare();
        flightFare$$0 .fare = parcel$$3 .readInt();
        flightFare$$0 .companyId = parcel$$3 .readInt();
        return flightFare$$0;
    }

    private FlightsDiscountData readFlightsDiscountData(android.os.Parcel parcel$$3) {
        FlightsDiscountData flightsDiscountData$$1 = new FlightsDiscountData();
        // Onward is read before return because writeFlightsDiscountData writes them in that order,
        // and swapping either side would mix the two maps.
        flightsDiscountData$$1 .onWardDiscountMapping = readFlightsDiscountBaseMapping(parcel$$3);
        flightsDiscountData$$1 .onReturnDiscountMapping = readFlightsDiscountBaseMapping(parcel$$3);
        return flightsDiscountData$$1;
    }

    private void writeFlightFare(FlightFare flightFare, android.os.Parcel parcel$$5, int flags) {
        parcel$$5 .writeInt(flightFare.fare);
        parcel$$5 .writeInt(flightFare.companyId);
    }

    /**
     * Example: one outer key "A" holding inner key "B" with a single fare of 500 for company 7
     * writes 1, "A", 1, "B", 1, 1, 500, 7. That is the outer size, the key, the inner size, the
     * key, the list size, the element flag, and then the two fare ints.
     */
    private void writeFlightsDiscountBaseMapping(HashMap<String, HashMap<String,List<FlightFare>>> hashMap$$1, android.os.Parcel parcel$$5, int flags) {
        if (hashMap$$1 == null) {
            parcel$$5 .writeInt(-1);
        } else {
            parcel$$5 .writeInt(hashMap$$1 .size());
            // Entries go out in HashMap iteration order, and the reader only puts them back by
            // key, so that order carries no meaning.
            for (Map.Entry<String, HashMap<String,List<FlightFare>>> entry$$0 : hashMap$$1 .entrySet()) {
                parcel$$5 .writeString(entry$$0 .getKey());
                if (entry$$0 .getValue() == null) {
                    parcel$$5 .writeInt(-1);
                } else {
                    parcel$$5 .writeInt(entry$$0 .getValue().size());
                    for (Map.Entry<String, List<FlightFare>> entry$$1 : entry$$0 .getValue().entrySet()) {
                        parcel$$5 .writeString(entry$$1 .getKey());
                        if (entry$$1 .getValue() == null) {
                            parcel$$5 .writeInt(-1);
                        } else {
                            parcel$$5 .writeInt(entry$$1 .getValue().size());
                            for (FlightFare flightFare : entry$$1 .getValue()) {
                                if (flightFare == null) {
                                    parcel$$5 .writeInt(-1);
                                } else {
                                    parcel$$5 .writeInt(1);
                                    writeFlightFare(flightFare, parcel$$5, flags);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void writeFlightsDiscountData(FlightsDiscountData flightsDiscountData$$3, android.os.Parcel parcel$$5, int flags) {
        writeFlightsDiscountBaseMapping(flightsDiscountData$$3 .onWardDiscountMapping, parcel$$5, flags);
        writeFlightsDiscountBaseMapping(flightsDiscountData$$3 .onReturnDiscountMapping, parcel$$5, flags);
    }

    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Rebuilds wrappers through the Parcel constructor and sizes arrays for the platform's
     * Parcelable array handling.
     */
    public static final class DiscountDataCreator
        implements Creator<FlightsDiscountData$$Parcelable>
    {


        @Override
        public FlightsDiscountData$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
            return new FlightsDiscountData$$Parcelable(parcel$$6);
        }

        @Override
        public FlightsDiscountData$$Parcelable[] newArray(int size) {
            return new FlightsDiscountData$$Parcelable[size] ;
        }

    }

}
