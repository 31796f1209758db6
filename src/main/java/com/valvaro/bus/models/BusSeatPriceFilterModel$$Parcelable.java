/*
 * Wraps a BusSeatPriceFilterModel for Android parcels. writeToParcel sends -1 for null, or 1
 * followed by the price as a double, the default filter string and the selected flag as an int 1
 * or 0. The parcel constructor reads the same sequence, in the same order, into a fresh model, and
 * getParcel hands that model back.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusSeatPriceFilterModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusSeatPriceFilterModel>
{

    private com.valvaro.bus.models.BusSeatPriceFilterModel busSeatPriceFilterModel;

    public BusSeatPriceFilterModel$$Parcelable(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.BusSeatPriceFilterModel result;
        // A -1 marker leaves the wrapped model null, and nothing more is read.
        if(parcel.readInt() == -1)
            result = null;
        else
            result = readBusSeatPriceFilterModel(parcel);
        busSeatPriceFilterModel = result;
    }

    public BusSeatPriceFilterModel$$Parcelable(com.valvaro.bus.models.BusSeatPriceFilterModel model)
    {
        busSeatPriceFilterModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(busSeatPriceFilterModel == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeBusSeatPriceFilterModel(busSeatPriceFilterModel, parcel, flags);
        }
    }

    private com.valvaro.bus.models.BusSeatPriceFilterModel readBusSeatPriceFilterModel(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.BusSeatPriceFilterModel model = new com.valvaro.bus.models.BusSeatPriceFilterModel();
        // Fields are assigned in write order: price, defaultFilter, isSelected. Changing one side
        // without the other misaligns every later read.
        model.price = parcel.readDouble();
        model.defaultFilter = parcel.readString();
        // Any stored int other than 1 becomes false.
        model.isSelected = (parcel.readInt() == 1);
        return model;
    }

    private void writeBusSeatPriceFilterModel(com.valvaro.bus.models.BusSeatPriceFilterModel model, android.os.Parcel parcel, int flags)
    {
        parcel.writeDouble(model.price);
        parcel.writeString(model.defaultFilter);
        // The flag is stored as an int because the reader compares it with 1; true writes 1 and
        // false writes 0.
        byte selected;
        if(model.isSelected)
            selected = 1;
        else
            selected = 0;
        parcel.writeInt(selected);
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.bus.models.BusSeatPriceFilterModel getParcel()
    {
        return busSeatPriceFilterModel;
    }

    /**
     * Static creator that Android uses to rebuild the wrapper and to size arrays of it.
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

        public BusSeatPriceFilterModel$$Parcelable createWrapper(android.os.Parcel parcel)
        {
            return new BusSeatPriceFilterModel$$Parcelable(parcel);
        }

        public BusSeatPriceFilterModel$$Parcelable[] newWrapperArray(int size)
        {
            return new BusSeatPriceFilterModel$$Parcelable[size];
        }
    }

}
