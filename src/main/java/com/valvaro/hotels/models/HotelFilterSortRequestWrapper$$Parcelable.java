/*
 * Converts a HotelFilterSortRequestWrapper, which holds a list of sort strings and a list of maps
 * from a key to a list of strings, to and from an Android Parcel. Each collection is written as
 * its size followed by its items, and a size of -1 stands for null, so null and empty stay
 * distinct after a round trip. The writer walks the nesting depth-first.
 * readHotelFilterSortRequestWrapper and readFilterMap must consume ints and strings in exactly
 * that order. A separate -1/1 marker precedes the whole object.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes a HotelFilterSortRequestWrapper to and reads it from a Parcel.
 */
public class HotelFilterSortRequestWrapper$$Parcelable implements Parcelable, ParcelWrapper<HotelFilterSortRequestWrapper> {
    private HotelFilterSortRequestWrapper hotelFilterSortRequestWrapper;

    public HotelFilterSortRequestWrapper$$Parcelable(android.os.Parcel input) {
        this.hotelFilterSortRequestWrapper = input.readInt() == -1 ? null : readHotelFilterSortRequestWrapper(input);
    }

    public HotelFilterSortRequestWrapper$$Parcelable(HotelFilterSortRequestWrapper hotelFilterSortRequestWrapper) {
        this.hotelFilterSortRequestWrapper = hotelFilterSortRequestWrapper;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (hotelFilterSortRequestWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelFilterSortRequestWrapper(hotelFilterSortRequestWrapper, parcel, flags);
        }
    }

    private HotelFilterSortRequestWrapper readHotelFilterSortRequestWrapper(android.os.Parcel parcel) {
        HotelFilterSortRequestWrapper hotelFilterSortSelectedWrapper = new HotelFilterSortRequestWrapper();
        {
            // Sort comes first. Its size int is -1 for null, or else the count of strings that
            // follow; a count of 0 gives an empty list, not null.
            int size = parcel.readInt();
            if (size < 0) {
                hotelFilterSortSelectedWrapper.sort = null;
            } else {
                java.util.List<java.lang.String> l1 = new java.util.ArrayList<>();
                for (int i1 = 0; i1 < size; i1++) {
                    l1.add(parcel.readString());
                }
                hotelFilterSortSelectedWrapper.sort = l1;
            }
        }
        {
            int size = parcel.readInt();
            if (size < 0) {
                hotelFilterSortSelectedWrapper.filters = null;
            } else {
                // Example: filters holding one map {"star": ["4","5"]} is read as 1 (list size), 1
                // (map size), "star", 2, "4", "5".
                java.util.List<java.util.Map<java.lang.String,java.util.List<java.lang.String>>> l1 = new java.util.ArrayList<>();
                for (int i1 = 0; i1 < size; i1++) {
                    // The map size doubles as the null marker (-1).
                    int mapSize = parcel.readInt();
                    // A null map inside the list round-trips as a null element, because the writer
                    // stores -1 in place of its size.
                    l1.add(mapSize < 0 ? null : readFilterMap(parcel, mapSize));
                }
                hotelFilterSortSelectedWrapper.filters = l1;
            }
        }
        return hotelFilterSortSelectedWrapper;
    }

    /**
     * Writes sort, then filters, in the order the reader expects. Reordering or adding a write
     * here without the same change in readHotelFilterSortRequestWrapper shifts every later read.
     */
    private void writeHotelFilterSortRequestWrapper(HotelFilterSortRequestWrapper hotelFilterSortSelectedWrapper, android.os.Parcel parcel, int flags) {
        if (hotelFilterSortSelectedWrapper.sort == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelFilterSortSelectedWrapper.sort.size());
            for (java.lang.String s : hotelFilterSortSelectedWrapper.sort) {
                parcel.writeString(s);
            }
        }
        if (hotelFilterSortSelectedWrapper.filters == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelFilterSortSelectedWrapper.filters.size());
            for (java.util.Map<java.lang.String,java.util.List<java.lang.String>> mapObjectToWrap : hotelFilterSortSelectedWrapper.filters) {
                if (mapObjectToWrap == null) {
                    parcel.writeInt(-1);
                } else {
                    // The map size goes first so readFilterMap knows how many key/list pairs to
                    // read. Entries are written in the map's iteration order, and the reader puts
                    // each one back by key.
                    parcel.writeInt(mapObjectToWrap.size());
                    for (java.util.Map.Entry<java.lang.String,java.util.List<java.lang.String>> entry$0 : mapObjectToWrap.entrySet()) {
                        parcel.writeString(entry$0.getKey());
                        // A null value list is written as -1 and read back as a null entry under
                        // its key, so the key itself is kept.
                        if (entry$0.getValue() == null) {
                            parcel.writeInt(-1);
                        } else {
                            parcel.writeInt(entry$0.getValue().size());
                            for (java.lang.String s : entry$0.getValue()) {
                                parcel.writeString(s);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelFilterSortRequestWrapper getParcel() {
        return hotelFilterSortRequestWrapper;
    }

    public static final Creator<HotelFilterSortRequestWrapper$$Parcelable> CREATOR = new Creator<HotelFilterSortRequestWrapper$$Parcelable>() {
        @Override
        public HotelFilterSortRequestWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelFilterSortRequestWrapper$$Parcelable(parcel);
        }

        @Override
        public HotelFilterSortRequestWrapper$$Parcelable[] newArray(int size) {
            return new HotelFilterSortRequestWrapper$$Parcelable[size];
        }
    };

    /**
     * Rebuilds one filter map from the number of key/list pairs announced by the caller's map-size
     * int. Each pair is a key string, a list size (-1 for null) and that many strings. The pairs
     * go into a HashMap, so the rebuilt map's iteration order may differ from the original's.
     */
    private java.util.Map<java.lang.String,java.util.List<java.lang.String>> readFilterMap(android.os.Parcel parcel, int size) {
        java.util.Map<java.lang.String,java.util.List<java.lang.String>> map = new java.util.HashMap<>();
        for (int i = 0; i < size; i++) {
            java.lang.String key = parcel.readString();
            int size$0 = parcel.readInt();
            if (size$0 < 0) {
                map.put(key, null);
            } else {
                java.util.List<java.lang.String> l1 = new java.util.ArrayList<>();
                for (int i1$0 = 0; i1$0 < size$0; i1$0++) {
                    l1.add(parcel.readString());
                }
                map.put(key, l1);
            }
        }
        return map;
    }
}
