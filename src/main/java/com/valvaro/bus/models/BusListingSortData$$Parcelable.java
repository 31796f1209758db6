/*
 * Wraps a BusListingSortData so Android can write it into a Parcel and rebuild it from a flat run
 * of ints and strings. writeToParcel and the parcel constructor mirror each other: an int -1 marks
 * null and 1 marks a present object, the list goes out as its size or as -1, and each sort value
 * goes out field by field. Reads must take values in the same order as the writes, or every later
 * field is misread.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusListingSortData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusListingSortData>
{

    private com.valvaro.bus.models.BusListingSortData busListingSortData;

    /**
     * Rebuilds the wrapped object from a parcel; a leading -1 gives a null payload.
     */
    public BusListingSortData$$Parcelable(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.BusListingSortData result;
        if(parcel.readInt() == -1)
            result = null;
        else
            result = readBusListingSortData(parcel);
        busListingSortData = result;
    }

    public BusListingSortData$$Parcelable(com.valvaro.bus.models.BusListingSortData data)
    {
        busListingSortData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(busListingSortData == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeBusListingSortData(busListingSortData, parcel, flags);
        }
    }

    /**
     * A negative size restores a null list and zero restores an empty one. For two values where
     * the second is null, the parcel holds 2, then 1 and the first value's five fields, then -1.
     */
    private com.valvaro.bus.models.BusListingSortData readBusListingSortData(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.BusListingSortData sortData = new com.valvaro.bus.models.BusListingSortData();
        int size = parcel.readInt();
        List<com.valvaro.bus.models.BusListingSortData.BusListingSortValue> sortList;
        if(size < 0)
            sortList = null;
        else
        {
            ArrayList<com.valvaro.bus.models.BusListingSortData.BusListingSortValue> items = new ArrayList<>();
            for(int index = 0; index < size; index++)
            {
                int marker = parcel.readInt();
                com.valvaro.bus.models.BusListingSortData.BusListingSortValue item;
                if(marker == -1)
                    item = null;
                else
                    item = readBusListingSortValue(parcel);
                // index always equals the current list size here, so this call appends.
                items.add(index, item);
            }

            sortList = items;
        }
        sortData.sortList = sortList;
        return sortData;
    }

    private com.valvaro.bus.models.BusListingSortData.BusListingSortValue readBusListingSortValue(android.os.Parcel parcel)
    {
        // Java evaluates arguments left to right, so the reads run in constructor order: key,
        // value, image, label, selected. This matches the write order below, and any selected int
        // other than 1 reads as false.
        return new com.valvaro.bus.models.BusListingSortData.BusListingSortValue(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), (parcel.readInt() == 1));
    }

    private void writeBusListingSortData(com.valvaro.bus.models.BusListingSortData sortData, android.os.Parcel parcel, int flags)
    {
        if(sortData.sortList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size goes first so the reader knows how many marker-and-value entries follow.
            parcel.writeInt(sortData.sortList.size());
            for(com.valvaro.bus.models.BusListingSortData.BusListingSortValue sortValue : sortData.sortList)
                if(sortValue == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeBusListingSortValue(sortValue, parcel, flags);
                }

        }
    }

    private void writeBusListingSortValue(com.valvaro.bus.models.BusListingSortData.BusListingSortValue sortValue, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(sortValue.key);
        parcel.writeString(sortValue.value);
        parcel.writeInt(sortValue.image);
        parcel.writeString(sortValue.label);
        // The boolean goes out as an int, 1 or 0, because the reader compares the int with 1.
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
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.bus.models.BusListingSortData getParcel()
    {
        return busListingSortData;
    }

    /**
     * Android looks up this static CREATOR field to rebuild wrappers and to create typed arrays of
     * them.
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

        public BusListingSortData$$Parcelable createWrapper(android.os.Parcel parcel)
        {
            return new BusListingSortData$$Parcelable(parcel);
        }

        public BusListingSortData$$Parcelable[] newWrapperArray(int size)
        {
            return new BusListingSortData$$Parcelable[size];
        }
    }

}
