/*
 * Carries a single BookCabResponse.CabLocation across an Android Parcel. The parcel holds a marker
 * int (-1 for null, 1 for present), followed by latitude and longitude as doubles when present.
 * CREATOR calls the Parcel constructor to rebuild the wrapper, and getParcel returns the location
 * that was read or wrapped.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCabResponse$CabLocation$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<BookCabResponse.CabLocation>
{
    private BookCabResponse.CabLocation cabLocation;

    public BookCabResponse$CabLocation$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1 leads to two doubles being read.
        cabLocation = parcel.readInt() == -1 ? null : readCabLocation(parcel);
    }

    public BookCabResponse$CabLocation$$Parcelable(BookCabResponse.CabLocation cabLocation)
    {
        this.cabLocation = cabLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(cabLocation == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeCabLocation(cabLocation, parcel, flags);
        }
    }

    private BookCabResponse.CabLocation readCabLocation(Parcel parcel)
    {
        BookCabResponse.CabLocation cabLocation = new BookCabResponse.CabLocation();
        // Order must match writeCabLocation: latitude first, then longitude.
        cabLocation.latitude = parcel.readDouble();
        cabLocation.longitude = parcel.readDouble();
        return cabLocation;
    }

    private void writeCabLocation(BookCabResponse.CabLocation cabLocation, Parcel parcel, int flags)
    {
        // Both values are primitives, so they are written even when zero and need no null marker.
        parcel.writeDouble(cabLocation.latitude);
        parcel.writeDouble(cabLocation.longitude);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BookCabResponse.CabLocation getParcel()
    {
        // Null when a null location was wrapped or the -1 marker was read.
        return cabLocation;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();
    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public BookCabResponse$CabLocation$$Parcelable createParcelable(Parcel parcel)
        {
            return new BookCabResponse$CabLocation$$Parcelable(parcel);
        }

        public BookCabResponse$CabLocation$$Parcelable[] createArray(int size)
        {
            return new BookCabResponse$CabLocation$$Parcelable[size];
        }
    }

}
