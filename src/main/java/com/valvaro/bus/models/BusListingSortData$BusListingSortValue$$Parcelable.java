/*
 * Wraps a single BusListingSortValue for Android parcels. It writes an int -1 for null, or 1
 * followed by key, value, image, label and a selected flag stored as 1 or 0. The parcel
 * constructor reads the same sequence back. The layout matches the per-item layout in the sort
 * data wrapper, and the two copies of the read and write code have to be kept in step.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingSortData$BusListingSortValue$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusListingSortData.BusListingSortValue>
{

    private com.valvaro.bus.models.BusListingSortData.BusListingSortValue busListingSortValue;

    public BusListingSortData$BusListingSortValue$$Parcelable(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.BusListingSortData.BusListingSortValue result;
        // A leading -1 means the wrapped value was null when written.
        if(parcel.readInt() == -1)
            result = null;
        else
            result = readBusListingSortValue(parcel);
        busListingSortValue = result;
    }

    public BusListingSortData$BusListingSortValue$$Parcelable(com.valvaro.bus.models.BusListingSortData.BusListingSortValue value)
    {
        busListingSortValue = value;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(busListingSortValue == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeBusListingSortValue(busListingSortValue, parcel, flags);
        }
    }

    private com.valvaro.bus.models.BusListingSortData.BusListingSortValue readBusListingSortValue(android.os.Parcel parcel)
    {
        // Arguments are evaluated left to right, so the parcel is read in key, value, image,
        // label, selected order; a selected int other than 1 gives false.
        return new com.valvaro.bus.models.BusListingSortData.BusListingSortValue(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), (parcel.readInt() == 1));
    }

    private void writeBusListingSortValue(com.valvaro.bus.models.BusListingSortData.BusListingSortValue sortValue, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(sortValue.key);
        parcel.writeString(sortValue.value);
        parcel.writeInt(sortValue.image);
        parcel.writeString(sortValue.label);
        // Written as an int, 1 or 0, to pair with the reader's comparison with 1.
        byte selected;
        if(sortValue.isSelected)
            selected = 1;
        else
            selected = 0;
        parcel.writeInt(selected);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.valvaro.bus.models.BusListingSortData.BusListingSortValue getParcel()
    {
        // Returns null when the parcel held the -1 marker or the wrapper was built from null.
        return busListingSortValue;
    }

    /**
     * Android finds this creator by field name when unparcelling, and newArray returns typed
     * wrapper arrays.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator
    {
        @Override
        public Object createFromParcel(android.os.Parcel parcel)
        {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newWrapperArray(size);
        }

        public BusListingSortData$BusListingSortValue$$Parcelable createWrapper(android.os.Parcel parcel)
        {
            return new BusListingSortData$BusListingSortValue$$Parcelable(parcel);
        }

        public BusListingSortData$BusListingSortValue$$Parcelable[] newWrapperArray(int size)
        {
            return new BusListingSortData$BusListingSortValue$$Parcelable[size];
        }
    }

}
