/*
 * Carries a single BookCabResponse.Cab across an Android Parcel, using the same layout as the cab
 * section of the full response wrapper. The layout is a marker int (-1 for null, 1 for present),
 * then number, model and type as strings. CREATOR rebuilds the wrapper through the Parcel
 * constructor, and getParcel returns the wrapped Cab.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCabResponse$Cab$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<BookCabResponse.Cab>
{
    private BookCabResponse.Cab cab;

    public BookCabResponse$Cab$$Parcelable(Parcel parcel)
    {
        // A -1 marker leaves cab null and reads no strings.
        cab = parcel.readInt() == -1 ? null : readCab(parcel);
    }

    public BookCabResponse$Cab$$Parcelable(BookCabResponse.Cab cab)
    {
        this.cab = cab;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(cab == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeCab(cab, parcel, flags);
        }
    }

    private BookCabResponse.Cab readCab(Parcel parcel)
    {
        BookCabResponse.Cab cab = new BookCabResponse.Cab();
        // Reads number, model, type, the order writeCab writes them; any mismatch puts values into
        // the wrong fields.
        cab.number = parcel.readString();
        cab.model = parcel.readString();
        cab.type = parcel.readString();
        return cab;
    }

    private void writeCab(BookCabResponse.Cab cab, Parcel parcel, int flags)
    {
        parcel.writeString(cab.number);
        parcel.writeString(cab.model);
        parcel.writeString(cab.type);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BookCabResponse.Cab getParcel()
    {
        // Returns null when the parcel carried the null marker.
        return cab;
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

        public BookCabResponse$Cab$$Parcelable createParcelable(Parcel parcel)
        {
            return new BookCabResponse$Cab$$Parcelable(parcel);
        }

        public BookCabResponse$Cab$$Parcelable[] createArray(int size)
        {
            return new BookCabResponse$Cab$$Parcelable[size];
        }
    }

}
