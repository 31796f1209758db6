/*
 * Carries a LocPickRecentSearchesWrapper across a Parcel by writing its recentSearchMap as a size
 * followed by key and airport pairs, then rebuilding a LinkedHashMap from them. A presence marker
 * comes first for the wrapper itself. A size of -1 marks a null map, and each airport value has
 * its own -1 or 1 marker. readAirport and writeAirport must keep the same field order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LocPickRecentSearchesWrapper$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper> {

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper; it delegates to the
     * Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper$$Parcelable.LocPickRecentSearchesWrapperCreator CREATOR = new com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper$$Parcelable.LocPickRecentSearchesWrapperCreator();
    private com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper locPickRecentSearchesWrapper;

    /**
     * A -1 marker gives a null wrapper and nothing more is read.
     */
    public LocPickRecentSearchesWrapper$$Parcelable(Parcel parcel) {
        locPickRecentSearchesWrapper = parcel.readInt() == -1 ?
                null : readLocPickRecentSearchesWrapper(parcel);
    }

    public LocPickRecentSearchesWrapper$$Parcelable(com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper locPickRecentSearchesWrapper) {
        this.locPickRecentSearchesWrapper = locPickRecentSearchesWrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (locPickRecentSearchesWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLocPickRecentSearchesWrapper(locPickRecentSearchesWrapper, parcel, flags);
        }
    }

    /**
     * Entries are written in map iteration order and inserted in the same order, so the rebuilt
     * LinkedHashMap keeps the original ordering; entries A then B come back as A then B.
     */
    private com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper readLocPickRecentSearchesWrapper(Parcel parcel) {
        com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper wrapper = new com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper();
        int size = parcel.readInt();
        java.util.LinkedHashMap<String, Airport> map;
        // A negative size gives a null map, replacing the empty map that a new wrapper starts
        // with.
        if (size < 0) {
            map = null;
        } else {
            map = new java.util.LinkedHashMap<String, Airport>();
            for (int i = 0; i < size; i++) {
                String key = parcel.readString();
                Airport airport;
                // A -1 marker keeps a null airport as a null value under its key, so the key
                // itself is not lost.
                airport = parcel.readInt() == -1 ? null : readAirport(parcel);
                map.put(key, airport);
            }
        }
        wrapper.recentSearchMap = map;
        return wrapper;
    }

    /**
     * Field order (code, city, countryCode, name) must match writeAirport.
     */
    private Airport readAirport(Parcel parcel) {
        Airport airport = new Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    private void writeLocPickRecentSearchesWrapper(com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper wrapper, Parcel parcel, int flags) {
        if (wrapper.recentSearchMap == null) {
            parcel.writeInt(-1);
        } else {
            // The entry count is written before the entries so the reader's loop knows when to
            // stop.
            parcel.writeInt(wrapper.recentSearchMap.size());
            for (java.util.Map.Entry<String, Airport> entry : wrapper.recentSearchMap.entrySet()) {
                // The key goes first and the value marker second, which is the order
                // readLocPickRecentSearchesWrapper reads them in.
                parcel.writeString(entry.getKey());
                if (entry.getValue() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAirport(entry.getValue(), parcel, flags);
                }
            }
        }
    }

    private void writeAirport(Airport airport, Parcel parcel, int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * Returns 0 because the written values include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper getParcel() {
        return locPickRecentSearchesWrapper;
    }

    /**
     * newArray allocates an array of the requested length with every slot null.
     */
    public static final class LocPickRecentSearchesWrapperCreator implements android.os.Parcelable.Creator<LocPickRecentSearchesWrapper$$Parcelable> {
        @Override
        public LocPickRecentSearchesWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new LocPickRecentSearchesWrapper$$Parcelable(parcel);
        }

        @Override
        public LocPickRecentSearchesWrapper$$Parcelable[] newArray(int size) {
            return new LocPickRecentSearchesWrapper$$Parcelable[size];
        }
    }
}
