/*
 * Converts a FlightListingData, and the objects it holds, to and from an Android Parcel by hand.
 * The constructor that takes a Parcel calls the read* methods, and writeToParcel calls the
 * matching write* methods. A Parcel has no field names, so each read/write pair must handle fields
 * in exactly the same order and shape. Nullable values start with an int: -1 means null, and
 * otherwise the int is 1 or a collection size. Android uses CREATOR to rebuild the wrapper, and
 * getParcel returns the wrapped object.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;

/**
 * Wraps one FlightListingData that may be null; a null value round-trips as null.
 */
public class FlightListingData$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightListingData> {

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel, so renaming
     * or removing it breaks unparceling.
     */
    public static final com.valvaro.flightsv2.model.FlightListingData$$Parcelable.FlightListingDataCreator CREATOR = new FlightListingDataCreator();
    private com.valvaro.flightsv2.model.FlightListingData flightListingData;

    public FlightListingData$$Parcelable(Parcel parcel) {

        // Reads the leading flag from writeToParcel: exactly -1 gives a null wrapped object, and
        // any other value means the full object follows.
        flightListingData = parcel.readInt() == -1 ? null : readFlightListingData(parcel);

    }

    /**
     * Wraps an existing object for writing; the reference is stored as given.
     */
    public FlightListingData$$Parcelable(com.valvaro.flightsv2.model.FlightListingData flightListingData) {
        this.flightListingData = flightListingData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Writes -1 for null, otherwise the marker 1 and then the fields, which is what the
        // reading constructor expects.
        if (flightListingData == null) {
            parcel.writeInt(-1);
        } else {

            parcel.writeInt(1);
            writeFlightListingData(flightListingData, parcel, flags);
        }
    }

    /**
     * Rebuilds fields in the order writeFlightListingData writes them: return flights, discount
     * data, icon map, onward flights, partner priority, international flag, error. Reordering only
     * one side shifts every later read.
     */
    private FlightListingData readFlightListingData(Parcel parcel) {

        com.valvaro.flightsv2.model.FlightListingData flightListingData1 = new FlightListingData();
        flightListingData1.returnFlights = parcel.readInt() == -1 ? null : readFlightsData(parcel);
        flightListingData1.flightsDiscountData = parcel.readInt() == -1 ? null : readFlightsDiscountData(parcel);

        // A negative count means a null map, and 0 gives an empty map. Each entry is two strings,
        // key then value, so a count of 2 consumes four strings.
        int mapSize = parcel.readInt();
        HashMap<String, String> miconMapping;

        if (mapSize < 0) {

            miconMapping = null;

        } else {

            miconMapping = new HashMap<String, String>();

            for (int i = 0; i < mapSize; i++) {
                // Java evaluates arguments left to right, so the first string read becomes the key
                // and the second the value, matching the write order.
                miconMapping.put(parcel.readString(), parcel.readString());
            }
        }

        flightListingData1.iconMapping = miconMapping;

        flightListingData1.onwardFlights = parcel.readInt() == -1 ? null : readFlightsData(parcel);

        // Each list element takes one or two ints: a flag, then the value only when the flag is
        // not negative. For example, [5, null] arrives as 2, 1, 5, -1.
        int listSize = parcel.readInt();
        List<Integer> ipartnerPriority;

        if (listSize < 0) {
            ipartnerPriority = null;
        } else {

            ipartnerPriority = new ArrayList<Integer>();

            for (int i = 0; i < listSize; i++) {
                // The first readInt is the flag; the second readInt runs only when the flag is not
                // negative, so a null element consumes one int.
                ipartnerPriority.add(parcel.readInt() < 0 ? null : parcel.readInt());
            }
        }

        flightListingData1.partnerPriority = ipartnerPriority;
        // Same flag-then-value pattern as the list items: -1 gives null, while 1 followed by 7
        // gives 7.
        flightListingData1.isInterNational = parcel.readInt() < 0 ? null : parcel.readInt();
        flightListingData1.error = parcel.readInt() == -1 ? null : readFlightError(parcel);

        return flightListingData1;

    }

    /**
     * Reads the optional next page number, then hands the rest to FlightItemParcelConverter.
     * fromParcel must consume exactly what toParcel wrote in writeFlightsData.
     */
    private FlightsData readFlightsData(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsData flightsData = new FlightsData();
        flightsData.nextPage = parcel.readInt() < 0 ? null : parcel.readInt();

        flightsData.flights = new FlightItemParcelConverter().fromParcel(parcel);

        return flightsData;
    }

    /**
     * Reads two maps of the same shape, onward first and then return. Each maps a key to an inner
     * map from key to a list of fares, and a negative count at any level gives null at that level.
     */
    private FlightsDiscountData readFlightsDiscountData(Parcel parcel) {
        FlightsDiscountData flightsDiscountData = new FlightsDiscountData();

        int size = parcel.readInt();
        HashMap<String, HashMap<String, List<FlightFare>>> discountMap;

        if (size < 0) {
            discountMap = null;
        } else {

            discountMap = new HashMap<>();

            for (int i = 0; i < size; i++) {

                // The outer key comes before the inner map count, as writeFlightsDiscountData
                // writes them.
                String key = parcel.readString();

                int size2 = parcel.readInt();
                HashMap<String, List<FlightFare>> map;

                if (size2 < 0) {
                    map = null;
                } else {
                    map = new HashMap<>();

                    for (int j = 0; j < size2; j++) {
                        String key2 = parcel.readString();

                        List<FlightFare> list;

                        int listSize = parcel.readInt();
                        if (listSize < 0) {
                            list = null;
                        } else {
                            list = new ArrayList<FlightFare>();
                            for (int k = 0; k < listSize; k++) {
                                // Each fare carries its own -1/1 flag, so null entries inside a
                                // list survive the round trip.
                                FlightFare flightFare = parcel.readInt() == -1 ? null : readFlightFare(parcel);
                                list.add(flightFare);
                            }
                        }

                        map.put(key2, list);
                    }

                }

                discountMap.put(key, map);
            }

        }

        flightsDiscountData.onWardDiscountMapping = discountMap;

        // The onward map is fully consumed by now, so the next int is the return map's count.
        size = parcel.readInt();
        HashMap<String, HashMap<String, List<FlightFare>>> discountMap2;

        if (size < 0) {
            discountMap2 = null;
        } else {

            discountMap2 = new HashMap<>();

            for (int i = 0; i < size; i++) {

                String key = parcel.readString();

                int size2 = parcel.readInt();
                HashMap<String, List<FlightFare>> map;

                if (size2 < 0) {
                    map = null;
                } else {
                    map = new HashMap<>();

                    for (int j = 0; j < size2; j++) {
                        String key2 = parcel.readString();

                        List<FlightFare> list;

                        int listSize = parcel.readInt();
                        if (listSize < 0) {
                            list = null;
                        } else {
                            list = new ArrayList<FlightFare>();
                            for (int k = 0; k < listSize; k++) {
                                FlightFare flightFare = parcel.readInt() == -1 ? null : readFlightFare(parcel);
                                list.add(flightFare);
                            }
                        }

                        map.put(key2, list);
                    }

                }

                discountMap2.put(key, map);
            }

        }

        flightsDiscountData.onReturnDiscountMapping = discountMap2;

        return flightsDiscountData;
    }

    /**
     * A fare is two plain ints, fare then company id, with no null framing; callers read the flag
     * first.
     */
    private FlightFare readFlightFare(Parcel parcel) {
        FlightFare flightFare = new FlightFare();
        flightFare.fare = parcel.readInt();
        flightFare.companyId = parcel.readInt();

        return flightFare;
    }

    /**
     * Read order is the optional data, the error code string, the optional type, and finally
     * dismissable as an int.
     */
    private FlightError readFlightError(Parcel parcel) {
        FlightError flightError = new FlightError();
        flightError.data = parcel.readInt() == -1 ? null : readFlightErrorData(parcel);
        flightError.errorCode = parcel.readString();

        flightError.type = parcel.readInt() < 0 ? null : parcel.readInt();

        // Only 1 reads as true, matching the 1 or 0 written by writeFlightError.
        flightError.isDismissable = parcel.readInt() == 1;

        return flightError;
    }

    /**
     * Reads the CTA list (a count, then a flag and body per item), then the title and message
     * strings.
     */
    private FlightErrorData readFlightErrorData(Parcel parcel) {
        FlightErrorData flightErrorData = new FlightErrorData();

        List<FlightErrorCTA> list;

        int listSize = parcel.readInt();
        if (listSize < 0) {
            list = null;
        } else {

            list = new ArrayList<FlightErrorCTA>();

            for (int k = 0; k < listSize; k++) {
                FlightErrorCTA flightErrorCTA = parcel.readInt() == -1 ? null : readFlightErrorCTA(parcel);
                list.add(flightErrorCTA);
            }
        }

        flightErrorData.ctaList = list;

        flightErrorData.title = parcel.readString();
        flightErrorData.message = parcel.readString();

        return flightErrorData;
    }

    /**
     * Reads the action type int, then the deeplink and label strings, in the order
     * writeFlightErrorCTA writes them.
     */
    private FlightErrorCTA readFlightErrorCTA(Parcel parcel) {
        FlightErrorCTA flightErrorCTA = new FlightErrorCTA();
        flightErrorCTA.actionType = parcel.readInt();
        flightErrorCTA.deeplink = parcel.readString();
        flightErrorCTA.label = parcel.readString();
        return flightErrorCTA;
    }

    /**
     * The caller has already checked that flightListingData is not null and written its 1 marker.
     * Each nested value below gets its own flag or count.
     */
    private void writeFlightListingData(FlightListingData flightListingData, Parcel parcel, int flags) {

        if (flightListingData.returnFlights == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightsData(flightListingData.returnFlights, parcel, flags);
        }

        if (flightListingData.flightsDiscountData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightsDiscountData(flightListingData.flightsDiscountData, parcel, flags);
        }

        if (flightListingData.iconMapping == null) {
            parcel.writeInt(-1);
        } else {
            // It is convenient to have the size of the map before reading them back
            parcel.writeInt(flightListingData.iconMapping.size());

            // Write all the entries into the parcel
            for (Map.Entry<String, String> entry : flightListingData.iconMapping.entrySet()) {
                // HashMap iteration order does not matter here because each key is written
                // directly beside its value.
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }


        if (flightListingData.onwardFlights == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightsData(flightListingData.onwardFlights, parcel, flags);
        }


        // Writes the list as its size, then for each item -1 for null or 1 followed by the value.
        if (flightListingData.partnerPriority == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(flightListingData.partnerPriority.size());
            for (Integer item : flightListingData.partnerPriority) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(item);
                }
            }
        }

        // The flag is needed because the Integer may be null, which a bare writeInt could not
        // carry.
        if (flightListingData.isInterNational == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flightListingData.isInterNational);
        }

        if (flightListingData.error == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightError(flightListingData.error, parcel, flags);
        }
    }

    /**
     * Writes nextPage as a flag plus value, then the flights list through
     * FlightItemParcelConverter. readFlightsData reads both back in the same order.
     */
    private void writeFlightsData(FlightsData data, Parcel parcel, int flags) {
        if (data.nextPage == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.nextPage);
        }

        new FlightItemParcelConverter().toParcel(data.flights, parcel);

    }

    /**
     * Writes the onward map, then the return map, with identical nesting. For each map: the outer
     * count; per entry, the key string and the inner count (-1 if null); per inner entry, the key
     * string and the list size (-1 if null); per fare, -1 or 1 plus two ints. One outer key
     * holding one inner key with one fare writes 1, key, 1, key2, 1, 1, fare, companyId.
     */
    private void writeFlightsDiscountData(FlightsDiscountData data, Parcel parcel, int flags) {

        if (data.onWardDiscountMapping == null) {
            parcel.writeInt(-1);
        } else {

            // It is convenient to have the size of the map before reading them back
            parcel.writeInt(data.onWardDiscountMapping.size());

            // Write all the entries into the parcel
            for (Map.Entry<String, HashMap<String, List<FlightFare>>> entry : data.onWardDiscountMapping.entrySet()) {
                parcel.writeString(entry.getKey());

                if (entry.getValue() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(entry.getValue().size());

                    for (Map.Entry<String, List<FlightFare>> entry2 : entry.getValue().entrySet()) {
                        parcel.writeString(entry2.getKey());

                        if (entry2.getValue() == null) {
                            parcel.writeInt(-1);
                        } else {
                            parcel.writeInt(entry2.getValue().size());
                            for (FlightFare flightFare : entry2.getValue()) {
                                if (flightFare == null) {
                                    parcel.writeInt(-1);
                                } else {
                                    parcel.writeInt(1);
                                    writeFlightFare(flightFare, parcel, flags);
                                }
                            }
                        }
                    }
                }

            }
        }

        // Written after the onward map so that readFlightsDiscountData meets this count next.
        if (data.onReturnDiscountMapping == null) {
            parcel.writeInt(-1);
        } else {

            // It is convenient to have the size of the map before reading them back
            parcel.writeInt(data.onReturnDiscountMapping.size());

            // Write all the entries into the parcel
            for (Map.Entry<String, HashMap<String, List<FlightFare>>> entry : data.onReturnDiscountMapping.entrySet()) {
                parcel.writeString(entry.getKey());

                if (entry.getValue() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(entry.getValue().size());

                    for (Map.Entry<String, List<FlightFare>> entry2 : entry.getValue().entrySet()) {
                        parcel.writeString(entry2.getKey());

                        if (entry2.getValue() == null) {
                            parcel.writeInt(-1);
                        } else {
                            parcel.writeInt(entry2.getValue().size());
                            for (FlightFare flightFare : entry2.getValue()) {
                                if (flightFare == null) {
                                    parcel.writeInt(-1);
                                } else {
                                    parcel.writeInt(1);
                                    writeFlightFare(flightFare, parcel, flags);
                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * No null marker here, because every caller writes the flag before calling.
     */
    private void writeFlightFare(FlightFare flightFare, Parcel parcel, int flags) {
        parcel.writeInt(flightFare.fare);
        parcel.writeInt(flightFare.companyId);
    }

    /**
     * Mirrors readFlightError: optional data, error code, optional type, then dismissable encoded
     * as 1 or 0.
     */
    private void writeFlightError(FlightError error, Parcel parcel, int flags) {
        if (error.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightErrorData(error.data, parcel, flags);
        }

        // The error code string has no separate flag int; readFlightError reads it straight back
        // with readString.
        parcel.writeString(error.errorCode);

        if (error.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(error.type);
        }

        parcel.writeInt(error.isDismissable ? 1 : 0);

    }

    /**
     * Mirrors readFlightErrorData: the CTA list framing first, then the title and message.
     */
    private void writeFlightErrorData(FlightErrorData data, Parcel parcel, int flags) {

        if (data.ctaList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.ctaList.size());
            for (FlightErrorCTA item : data.ctaList) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFlightErrorCTA(item, parcel, flags);
                }
            }
        }

        parcel.writeString(data.title);
        parcel.writeString(data.message);

    }

    private void writeFlightErrorCTA(FlightErrorCTA item, Parcel parcel, int flags) {
        parcel.writeInt(item.actionType);
        parcel.writeString(item.deeplink);
        parcel.writeString(item.label);
    }

    /**
     * Returns 0 because the flattened data holds only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null when the parcel held -1 at the top level.
     */
    @Override
    public com.valvaro.flightsv2.model.FlightListingData getParcel() {
        return flightListingData;
    }

    /**
     * Reached through CREATOR. createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of empty slots of the given size.
     */
    public static final class FlightListingDataCreator implements Parcelable.Creator<FlightListingData$$Parcelable> {
        @Override
        public com.valvaro.flightsv2.model.FlightListingData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightListingData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightListingData$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightListingData$$Parcelable[size];
        }
    }
}
