/*
 * Carries a HotelFavouriteRequest across an Android Parcel through Parceler's ParcelWrapper,
 * including its list of HotelRoomData rooms and each room's list of Integer child entries.
 * writeToParcel flattens the request into a fixed sequence of primitives. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order to build a new object. The Parcel
 * stores no field names, so any change to the field order on one side must be made on the other
 * side as well.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelFavouriteRequest$$Parcelable
    implements Parcelable, ParcelWrapper<HotelFavouriteRequest>
{

    /**
     * Wrapped request, which may be null; a null request is recorded in the Parcel as a single
     * leading -1.
     */
    private HotelFavouriteRequest hotelFavouriteRequest;
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper when unparcelling.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HotelFavouriteRequest$$Parcelable> {

        @Override
        public HotelFavouriteRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelFavouriteRequest$$Parcelable(parcel);
        }

        @Override
        public HotelFavouriteRequest$$Parcelable[] newArray(int size) {
            return new HotelFavouriteRequest$$Parcelable[size] ;
        }

    }

    public HotelFavouriteRequest$$Parcelable(HotelFavouriteRequest request) {
        hotelFavouriteRequest = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The leading marker is -1 for null and 1 for present, and the Parcel constructor checks
        // it before reading any field.
        if (hotelFavouriteRequest == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelFavouriteRequest(hotelFavouriteRequest, parcel, flags);
        }
    }

    /**
     * The write order sets the layout that readHotelFavouriteRequest expects: placeType,
     * checkOutTime, rooms, checkInTime, lon, hotelId, operation, lat.
     */
    private void writeHotelFavouriteRequest(HotelFavouriteRequest request, Parcel parcel, int flags) {
        parcel.writeInt(request.placeType);
        parcel.writeLong(request.checkOutTime);
        // Rooms are written as a count, or -1 for a null list, and then a 1 or -1 presence flag
        // for each room. For example, two rooms with the second one null write 2, 1, the first
        // room's fields, -1.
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
        parcel.writeLong(request.checkInTime);
        parcel.writeDouble(request.lon);
        parcel.writeInt(request.hotelId);
        parcel.writeString(request.operation);
        parcel.writeDouble(request.lat);
    }

    /**
     * A room is written as adultCount and then its child list in the same count-and-flag form, so
     * adultCount 2 with children [5, null] writes 2, 2, 1, 5, -1.
     */
    private void writeHotelRoomData(HotelRoomData hotelRoomData, Parcel parcel, int flags) {
        parcel.writeInt(hotelRoomData.adultCount);
        if (hotelRoomData.childData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelRoomData.childData.size());
            for (Integer integer : hotelRoomData.childData) {
                if (integer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    // The Integer is unboxed only after the null check above, so null entries
                    // never reach writeInt.
                    parcel.writeInt(integer);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelFavouriteRequest getParcel() {
        return hotelFavouriteRequest;
    }

    /**
     * Any leading value other than -1 counts as present, so reading the body depends on the writer
     * having emitted 1.
     */
    public HotelFavouriteRequest$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            hotelFavouriteRequest = null;
        } else {
            hotelFavouriteRequest = readHotelFavouriteRequest(parcel);
        }
    }

    /**
     * Reads fields in exactly the order writeHotelFavouriteRequest writes them. A negative room
     * count restores a null list, while a count of zero gives an empty ArrayList, so null and
     * empty stay distinct.
     */
    private HotelFavouriteRequest readHotelFavouriteRequest(Parcel parcel) {
        HotelFavouriteRequest request = new HotelFavouriteRequest();
        request.placeType = parcel.readInt();
        request.checkOutTime = parcel.readLong();
        List<HotelRoomData> roomData;
        int size = parcel.readInt();
        if (size < 0) {
            roomData = null;
        } else {
            roomData = new ArrayList<HotelRoomData>();
            for (int i = 0; i < size; i++) {
                HotelRoomData hotelRoomData;
                // Per-room flag; -1 adds a null entry, so the list keeps the written size and
                // positions.
                if (parcel.readInt() == -1) {
                    hotelRoomData = null;
                } else {
                    hotelRoomData = readHotelRoomData(parcel);
                }
                roomData.add(hotelRoomData);
            }
        }
        request.roomData = roomData;
        request.checkInTime = parcel.readLong();
        request.lon = parcel.readDouble();
        request.hotelId = parcel.readInt();
        request.operation = parcel.readString();
        request.lat = parcel.readDouble();
        return request;
    }

    /**
     * adultCount is read before the child count because the writer emitted them in that order, and
     * any negative child flag yields a null entry. The room is built through the two-argument
     * HotelRoomData constructor only after both values have been read.
     */
    private HotelRoomData readHotelRoomData(Parcel parcel) {
        List<Integer> childData;
        int adultCount = parcel.readInt();
        int size = parcel.readInt();
        if (size < 0) {
            childData = null;
        } else {
            childData = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                Integer integer;
                if (parcel.readInt() < 0) {
                    integer = null;
                } else {
                    integer = parcel.readInt();
                }
                childData.add(integer);
            }
        }
        HotelRoomData hotelRoomData = new HotelRoomData(adultCount, childData);
        return hotelRoomData;
    }

}
