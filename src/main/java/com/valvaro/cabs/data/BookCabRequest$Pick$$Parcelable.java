/*
 * Carries a single BookCabRequest.Pick across an Android Parcel. The writer puts a -1 marker for
 * null, or 1 followed by address, lon and lat. The Parcel constructor checks that marker and calls
 * readPick to read the three values in the same order, so readPick and writePick have to change in
 * step.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$Pick$$Parcelable implements Parcelable, ParcelWrapper<BookCabRequest.Pick>
{

    private BookCabRequest.Pick pick$$0;

    public static final PickParcelableCreator CREATOR = new PickParcelableCreator();

    public BookCabRequest$Pick$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1 is taken to mean the pick's fields follow.
        pick$$0 = parcel.readInt() == -1?null:readPick(parcel);
    }

    public BookCabRequest$Pick$$Parcelable(BookCabRequest.Pick pick$$2)
    {
        pick$$0 = pick$$2;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (pick$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePick(pick$$0, parcel, flags);
        }
    }

    /**
     * Longitude comes before latitude here, mirroring writePick, although Pick declares lat first.
     */
    private BookCabRequest.Pick readPick(Parcel parcel)
    {
        BookCabRequest.Pick pick = new BookCabRequest.Pick();
        pick.address = parcel.readString();
        pick.lon = parcel.readDouble();
        pick.lat = parcel.readDouble();
        return pick;
    }

    private void writePick(BookCabRequest.Pick pick, Parcel parcel, int flags)
    {
        parcel.writeString(pick.address);
        parcel.writeDouble(pick.lon);
        parcel.writeDouble(pick.lat);
    }

    public int describeContents()
    {
        return 0;
    }

    public BookCabRequest.Pick getParcel()
    {
        return pick$$0;
    }

    /**
     * Exposed through CREATOR so Android can recreate wrappers and arrays of them.
     */
    public static final class PickParcelableCreator implements Parcelable.Creator<BookCabRequest$Pick$$Parcelable>
    {

        public BookCabRequest$Pick$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BookCabRequest$Pick$$Parcelable(parcel);
        }

        public BookCabRequest$Pick$$Parcelable[] newArray(int i)
        {
            return new BookCabRequest$Pick$$Parcelable[i];
        }
    }

}
