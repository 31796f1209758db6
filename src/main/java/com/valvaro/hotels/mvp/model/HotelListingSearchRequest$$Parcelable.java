/*
 * Flattens a HotelListingSearchRequest, with its room list and its filter/sort wrapper, into an
 * Android Parcel and rebuilds it on the other side. The public constructors and writeToParcel only
 * handle the outer null marker. writeHotelListingSearchRequest and readHotelListingSearchRequest
 * walk the fields and hand rooms and the wrapper to their own write/read pairs. Every pair uses
 * one wire convention: an int -1 stands for a null object, list or boxed Integer, a 1 comes before
 * a present object or Integer, and a list or map starts with its size. Reads take values strictly
 * in the order the writes put them, so both sides must change together.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.models.HotelFilterSortRequestWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class HotelListingSearchRequest$$Parcelable implements Parcelable, ParcelWrapper<HotelListingSearchRequest> {

    /**
     * Android looks up this static field named CREATOR to rebuild the wrapper when the parcel is
     * unmarshalled.
     */
    public static final ListingSearchRequestParcelCreator CREATOR = new ListingSearchRequestParcelCreator();

    /**
     * The wrapped request; null is allowed and is written as the single int -1.
     */
    private HotelListingSearchRequest hotelListingSearchRequest;

    public HotelListingSearchRequest$$Parcelable(Parcel parcel) {
        // Reads the marker written by writeToParcel: -1 gives a null request, and any other value
        // means the fields follow.
        hotelListingSearchRequest = parcel.readInt() == -1 ? null : readHotelListingSearchRequest(parcel);
    }

    public HotelListingSearchRequest$$Parcelable(HotelListingSearchRequest request) {
        hotelListingSearchRequest = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelListingSearchRequest == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelListingSearchRequest(hotelListingSearchRequest, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the sequence writeHotelListingSearchRequest writes them. Adding,
     * removing or reordering a field on one side without the other shifts every later read onto
     * the wrong values.
     */
    private HotelListingSearchRequest readHotelListingSearchRequest(Parcel parcel) {
        HotelListingSearchRequest request;
        request = new HotelListingSearchRequest();
        request.offset = parcel.readInt();
        Integer favouriteSearchModified;
        // A boxed Integer has a flag before its value, so the flag is read first and the value is
        // read only when the flag is not negative; -1 gives null.
        if (parcel.readInt() < 0) {
            favouriteSearchModified = null;
        } else {
            favouriteSearchModified = parcel.readInt();
        }
        request.isFavouriteSearchModified = favouriteSearchModified;
        int roomCount;
        roomCount = parcel.readInt();
        ArrayList<HotelRoomData> roomList;
        // A negative count means the list itself was null; a count of 0 gives an empty list, which
        // stays distinct from null.
        if (roomCount < 0) {
            roomList = null;
        } else {
            roomList = new ArrayList<HotelRoomData>();
            for (int i = 0; i < roomCount; i++) {
                HotelRoomData room;
                // Each room has its own marker, so null entries inside the list come back as null
                // in the same position.
                if (parcel.readInt() == -1) {
                    room = null;
                } else {
                    room = readHotelRoomData(parcel);
                }
                roomList.add(room);
            }
        }
        request.roomData = roomList;
        request.checkInTime = parcel.readLong();
        request.placeId = parcel.readLong();
        request.lon = parcel.readDouble();
        request.title = parcel.readString();
        HotelFilterSortRequestWrapper wrapper;
        // The wrapper is a nested object with a -1/1 marker, like each room.
        if (parcel.readInt() == -1) {
            wrapper = null;
        } else {
            wrapper = readFilterSortRequestWrapper(parcel);
        }
        request.filterSortWrapper = wrapper;
        request.placeType = parcel.readInt();
        request.checkOutTime = parcel.readLong();
        request.subtitle = parcel.readString();
        Integer company;
        if (parcel.readInt() < 0) {
            company = null;
        } else {
            company = parcel.readInt();
        }
        request.company = company;
        Integer favouriteListId;
        if (parcel.readInt() < 0) {
            favouriteListId = null;
        } else {
            favouriteListId = parcel.readInt();
        }
        request.favouriteListId = favouriteListId;
        request.lat = parcel.readDouble();
        request.isFresh = parcel.readInt();
        return request;
    }

    /**
     * Rebuilds the sort list and the list of filter maps written by writeFilterSortRequestWrapper.
     * Each level (sort list, filter list, each map, each value list) starts with a size int, and
     * -1 means null. For example, filters [{"a": ["x", "y"]}] arrives as 1, 1, "a", 2, "x", "y".
     */
    private HotelFilterSortRequestWrapper readFilterSortRequestWrapper(Parcel parcel) {
        HotelFilterSortRequestWrapper wrapper;
        wrapper = new HotelFilterSortRequestWrapper();
        int sortCount;
        sortCount = parcel.readInt();
        ArrayList<String> sortList;
        if (sortCount < 0) {
            sortList = null;
        } else {
            sortList = new ArrayList<String>();
            for (int i = 0; i < sortCount; i++) {
                sortList.add(parcel.readString());
            }
        }
        wrapper.sort = sortList;
        int filterCount;
        filterCount = parcel.readInt();
        ArrayList<Map<String, List<String>>> filterList;
        if (filterCount < 0) {
            filterList = null;
        } else {
            filterList = new ArrayList<Map<String, List<String>>>();
            for (int i = 0; i < filterCount; i++) {
                int entryCount;
                entryCount = parcel.readInt();
                HashMap<String, List<String>> map;
                if (entryCount < 0) {
                    map = null;
                } else {
                    // The map is refilled as a HashMap, so its iteration order may differ from
                    // that of the map that was written.
                    map = new HashMap<String, List<String>>();
                    for (int j = 0; j < entryCount; j++) {
                        String key;
                        key = parcel.readString();
                        ArrayList values;
                        int valueCount;
                        valueCount = parcel.readInt();
                        if (valueCount < 0) {
                            values = null;
                        } else {
                            values = new ArrayList<String>();
                            for (int k = 0; k < valueCount; k++) {
                                values.add(parcel.readString());
                            }
                        }
                        map.put(key, values);
                    }
                }
                filterList.add(map);
            }
        }
        wrapper.filters = filterList;
        return wrapper;
    }

    /**
     * Writes the request field by field, and this order is the wire format that
     * readHotelListingSearchRequest mirrors. For a roomData list of two whose second entry is
     * null, it writes 2, then 1 and the first room's fields, then -1.
     */
    private void writeHotelListingSearchRequest(HotelListingSearchRequest request, Parcel parcel, int flags) {
        parcel.writeInt(request.offset);
        if (request.isFavouriteSearchModified == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.isFavouriteSearchModified);
        }
        if (request.roomData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(request.roomData.size());
            for (HotelRoomData hotelRoomData : request.roomData) {
                if (hotelRoomData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeHotelRoomData(hotelRoomData, parcel, flags);
                }
            }
        }
        // Primitive and String fields get no marker; Parcel's writeString accepts null and
        // readString returns it as null.
        parcel.writeLong(request.checkInTime);
        parcel.writeLong(request.placeId);
        parcel.writeDouble(request.lon);
        parcel.writeString(request.title);
        if (request.filterSortWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterSortRequestWrapper(request.filterSortWrapper, parcel, flags);
        }
        parcel.writeInt(request.placeType);
        parcel.writeLong(request.checkOutTime);
        parcel.writeString(request.subtitle);
        if (request.company == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.company);
        }
        if (request.favouriteListId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.favouriteListId);
        }
        parcel.writeDouble(request.lat);
        parcel.writeInt(request.isFresh);
    }

    /**
     * Reads the adult count and then the child list, in which each entry is a boxed Integer with
     * its own -1/1 flag. The room is then built through the HotelRoomData constructor instead of
     * by setting fields.
     */
    private HotelRoomData readHotelRoomData(Parcel parcel) {
        int adultCount;
        adultCount = parcel.readInt();
        int childCount;
        childCount = parcel.readInt();
        ArrayList<Integer> childList;
        if (childCount < 0) {
            childList = null;
        } else {
            childList = new ArrayList<Integer>();
            for (int i = 0; i < childCount; i++) {
                Integer child;
                if (parcel.readInt() < 0) {
                    child = null;
                } else {
                    child = parcel.readInt();
                }
                childList.add(child);
            }
        }
        return new HotelRoomData(adultCount, childList);
    }

    /**
     * Mirror of readHotelRoomData: a room with 2 adults and childData [4, null] is written as 2,
     * 2, 1, 4, -1.
     */
    private void writeHotelRoomData(HotelRoomData hotelRoomData, Parcel parcel, int flags) {
        parcel.writeInt(hotelRoomData.adultCount);
        if (hotelRoomData.childData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelRoomData.childData.size());
            for (Integer child : hotelRoomData.childData) {
                if (child == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(child);
                }
            }
        }
    }

    /**
     * Sort strings get no per-entry marker because writeString already carries a null string.
     * Filter maps and their value lists each start with their size, or with -1 when null.
     */
    private void writeFilterSortRequestWrapper(HotelFilterSortRequestWrapper wrapper, Parcel parcel, int flags) {
        if (wrapper.sort == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.sort.size());
            for (String sort : wrapper.sort) {
                parcel.writeString(sort);
            }
        }
        if (wrapper.filters == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.filters.size());
            for (Map<String, List<String>> filterMap : wrapper.filters) {
                // A null map inside the filter list is written as -1 and read back as null,
                // separate from an empty map, which writes 0.
                if (filterMap == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(filterMap.size());
                    for (Map.Entry<String, List<String>> entry : filterMap.entrySet()) {
                        parcel.writeString(entry.getKey());
                        if (entry.getValue() == null) {
                            parcel.writeInt(-1);
                        } else {
                            parcel.writeInt(entry.getValue().size());
                            for (String value : entry.getValue()) {
                                parcel.writeString(value);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public HotelListingSearchRequest getParcel() {
        return hotelListingSearchRequest;
    }

    /**
     * Builds wrappers through the Parcel constructor and allocates typed arrays of them for
     * Android's Parcelable machinery.
     */
    public static final class ListingSearchRequestParcelCreator implements Parcelable.Creator<HotelListingSearchRequest$$Parcelable> {

        @Override
        public HotelListingSearchRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelListingSearchRequest$$Parcelable(parcel);
        }

        @Override
        public HotelListingSearchRequest$$Parcelable[] newArray(int size) {
            return new HotelListingSearchRequest$$Parcelable[size];
        }
    }
}
