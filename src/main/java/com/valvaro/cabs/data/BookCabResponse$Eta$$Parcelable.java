/*
 * Carries a single BookCabResponse.Eta across an Android Parcel. The parcel holds a marker int (-1
 * for null, 1 for present), then value as an int and timeUnit as a string. CREATOR rebuilds the
 * wrapper through the Parcel constructor, and getParcel returns the wrapped Eta.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCabResponse$Eta$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<BookCabResponse.Eta>
{
    private BookCabResponse.Eta eta;

    public BookCabResponse$Eta$$Parcelable(Parcel parcel)
    {
        // A -1 marker leaves eta null; any other value reads the int and the string that follow.
        eta = parcel.readInt() == -1 ? null : readEta(parcel);
    }

    public BookCabResponse$Eta$$Parcelable(BookCabResponse.Eta eta)
    {
        this.eta = eta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(eta == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeEta(eta, parcel, flags);
        }
    }

    private BookCabResponse.Eta readEta(Parcel parcel)
    {
        BookCabResponse.Eta eta = new BookCabResponse.Eta();
        // value is primitive, so a zero ETA is written and read like any other number.
        eta.value = parcel.readInt();
        eta.timeUnit = parcel.readString();
        return eta;
    }

    private void writeEta(BookCabResponse.Eta eta, Parcel parcel, int flags)
    {
        // Written as int then string, mirroring readEta; changing either side alone misaligns the
        // parcel.
        parcel.writeInt(eta.value);
        parcel.writeString(eta.timeUnit);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BookCabResponse.Eta getParcel()
    {
        // Null when the parcel carried the null marker.
        return eta;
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

        public BookCabResponse$Eta$$Parcelable createParcelable(Parcel parcel)
        {
            return new BookCabResponse$Eta$$Parcelable(parcel);
        }

        public BookCabResponse$Eta$$Parcelable[] createArray(int size)
        {
            return new BookCabResponse$Eta$$Parcelable[size];
        }
    }

}
