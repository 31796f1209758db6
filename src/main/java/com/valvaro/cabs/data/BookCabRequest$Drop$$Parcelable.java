/*
 * Wraps a single BookCabRequest.Drop so it can be written to and read from an Android Parcel on
 * its own. writeToParcel writes -1 for null, or 1 followed by address, lon and lat. The Parcel
 * constructor reads the marker and then, through readDrop, reads the same three values in that
 * order, so both helpers must change together.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$Drop$$Parcelable implements Parcelable, ParcelWrapper<BookCabRequest.Drop>
{

    private BookCabRequest.Drop drop$$0;

    public static final DropParcelableCreator CREATOR = new DropParcelableCreator();

    public BookCabRequest$Drop$$Parcelable(Parcel parcel)
    {
        // Only -1 means null; any other marker is followed by the three fields.
        drop$$0 = parcel.readInt() == -1?null:readDrop(parcel);
    }

    public BookCabRequest$Drop$$Parcelable(BookCabRequest.Drop drop$$2)
    {
        drop$$0 = drop$$2;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (drop$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeDrop(drop$$0, parcel, flags);
        }
    }

    /**
     * Longitude is read before latitude to match writeDrop.
     */
    private BookCabRequest.Drop readDrop(Parcel parcel)
    {
        BookCabRequest.Drop drop = new BookCabRequest.Drop();
        drop.address = parcel.readString();
        drop.lon = parcel.readDouble();
        drop.lat = parcel.readDouble();
        return drop;
    }

    private void writeDrop(BookCabRequest.Drop drop, Parcel parcel, int flags)
    {
        parcel.writeString(drop.address);
        parcel.writeDouble(drop.lon);
        parcel.writeDouble(drop.lat);
    }

    public int describeContents()
    {
        return 0;
    }

    public BookCabRequest.Drop getParcel()
    {
        return drop$$0;
    }

    /**
     * Android finds this through the CREATOR field and uses it to rebuild wrappers from a Parcel.
     */
    public static final class DropParcelableCreator implements Parcelable.Creator<BookCabRequest$Drop$$Parcelable>
    {

        public BookCabRequest$Drop$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BookCabRequest$Drop$$Parcelable(parcel);
        }

        public BookCabRequest$Drop$$Parcelable[] newArray(int i)
        {
            return new BookCabRequest$Drop$$Parcelable[i];
        }
    }

}
