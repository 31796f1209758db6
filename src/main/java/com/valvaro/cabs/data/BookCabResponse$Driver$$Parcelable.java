/*
 * Carries a single BookCabResponse.Driver across an Android Parcel. The parcel holds a marker int
 * (-1 for null, 1 for present) and then four strings: number, imageUrl, name and rating. The
 * Parcel constructor, reached through CREATOR, reads exactly what writeToParcel writes, so the two
 * helpers must list the fields in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCabResponse$Driver$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<BookCabResponse.Driver>
{
    private BookCabResponse.Driver driver;

    public BookCabResponse$Driver$$Parcelable(Parcel parcel)
    {
        // A -1 marker means no driver; the four strings are then absent from the parcel and are
        // not read.
        driver = parcel.readInt() == -1 ? null : readDriver(parcel);
    }

    public BookCabResponse$Driver$$Parcelable(BookCabResponse.Driver driver)
    {
        this.driver = driver;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(driver == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeDriver(driver, parcel, flags);
        }
    }

    private BookCabResponse.Driver readDriver(Parcel parcel)
    {
        BookCabResponse.Driver driver = new BookCabResponse.Driver();
        // All four fields are strings, and Parcel encodes a null string itself, so individual
        // fields may be null without extra markers.
        driver.number = parcel.readString();
        driver.imageUrl = parcel.readString();
        driver.name = parcel.readString();
        driver.rating = parcel.readString();
        return driver;
    }

    /**
     * Must write in the order readDriver reads; rating is kept as a string here, not a number.
     */
    private void writeDriver(BookCabResponse.Driver driver, Parcel parcel, int flags)
    {
        parcel.writeString(driver.number);
        parcel.writeString(driver.imageUrl);
        parcel.writeString(driver.name);
        parcel.writeString(driver.rating);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BookCabResponse.Driver getParcel()
    {
        // Null when the parcel carried the null marker.
        return driver;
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

        public BookCabResponse$Driver$$Parcelable createParcelable(Parcel parcel)
        {
            return new BookCabResponse$Driver$$Parcelable(parcel);
        }

        public BookCabResponse$Driver$$Parcelable[] createArray(int size)
        {
            return new BookCabResponse$Driver$$Parcelable[size];
        }
    }

}
