/*
 * Wraps a HotelRoomData for an Android Parcel. writeToParcel writes a presence flag, the adult
 * count and the child list. The Parcel constructor, called by CREATOR, reads these back in the
 * same order and rebuilds the object through its two-argument constructor, because HotelRoomData
 * declares no no-argument constructor.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class HotelRoomData$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRoomData>
{

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final static HotelRoomDataCreator CREATOR = new HotelRoomDataCreator();
    private HotelRoomData hotelRoomData;

    public HotelRoomData$$Parcelable(Parcel parcel) {
        hotelRoomData = ((parcel .readInt() == -1)?null:readHotelRoomData(parcel));
    }

    public HotelRoomData$$Parcelable(HotelRoomData data) {
        hotelRoomData = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelRoomData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelRoomData(hotelRoomData, parcel, flags);
        }
    }

    private HotelRoomData readHotelRoomData(Parcel parcel) {
        java.util.ArrayList<Integer> childData;
        // adultCount must be read before the list because writeHotelRoomData writes it first.
        int adultCount = parcel .readInt();
        int childCount = parcel .readInt();
        // A negative size means the list was null; a size of 0 gives an empty list.
        if (childCount < 0) {
            childData = null;
        } else {
            childData = new java.util.ArrayList<Integer>();
            int i = 0;
            while (i < childCount) {
                // The value is read only when the flag is not negative. A list [3, null] was
                // written as 2, 1, 3, -1 and reads back as [3, null].
                childData .add(((parcel .readInt() < 0)?null:parcel .readInt()));
                i += 1;
            }
        }
        // Passes both values to the @ParcelConstructor constructor instead of assigning fields
        // after creation.
        HotelRoomData roomData = new HotelRoomData(adultCount, childData);
        return roomData;
    }

    private void writeHotelRoomData(HotelRoomData data, Parcel parcel, int flags) {
        parcel .writeInt(data .adultCount);
        if (data .childData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .childData.size());
            Iterator<Integer> iterator = data .childData.iterator();
            while (iterator .hasNext()) {
                Integer child = iterator .next();
                if (child == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    parcel .writeInt(child);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public HotelRoomData getParcel() {
        return hotelRoomData;
    }

    public static final class HotelRoomDataCreator
        implements Creator<HotelRoomData$$Parcelable>
    {


        public HotelRoomData$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelRoomData$$Parcelable(parcel);
        }

        public HotelRoomData$$Parcelable[] newArray(int size) {
            return new HotelRoomData$$Parcelable[size] ;
        }

    }

}
