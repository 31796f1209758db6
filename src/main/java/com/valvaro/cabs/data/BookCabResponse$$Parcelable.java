/*
 * Lets a BookCabResponse and its nested objects cross an Android Parcel. writeToParcel flattens
 * the response into a fixed sequence of ints, strings and doubles, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. The response itself and each nested
 * reference (eta, driver, cab, cabLocation) are preceded by a marker int, -1 for null and 1 for
 * present, so later reads stay aligned. The read helpers and the write helpers must stay mirror
 * images: reordering or adding a field on one side only shifts every value read after it.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCabResponse$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<BookCabResponse>
{
    /**
     * May be null; then the parcel holds only the -1 marker and nothing else.
     */
    private BookCabResponse bookCabResponse;

    public BookCabResponse$$Parcelable(Parcel parcel)
    {
        // Only -1 means null; any other marker value is treated as present and the fields are
        // read.
        bookCabResponse = parcel.readInt() == -1 ? null : readBookCabResponse(parcel);
    }

    public BookCabResponse$$Parcelable(BookCabResponse bookCabResponse)
    {
        this.bookCabResponse = bookCabResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(bookCabResponse == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeBookCabResponse(bookCabResponse, parcel, flags);
        }
    }

    /**
     * Reads in the order writeBookCabResponse writes: eta, driver, orderId, cab, cabLocation,
     * message, bookingId.
     */
    private BookCabResponse readBookCabResponse(Parcel parcel)
    {
        BookCabResponse bookCabResponse = new BookCabResponse();
        bookCabResponse.eta = parcel.readInt() == -1 ? null : readEta(parcel);
        bookCabResponse.driver = parcel.readInt() == -1 ? null : readDriver(parcel);
        // Strings get no marker int because Parcel.writeString and readString already encode null
        // themselves.
        bookCabResponse.orderId = parcel.readString();
        bookCabResponse.cab = parcel.readInt() == -1 ? null : readCab(parcel);
        bookCabResponse.cabLocation = parcel.readInt() == -1 ? null : readCabLocation(parcel);
        bookCabResponse.message = parcel.readString();
        bookCabResponse.bookingId = parcel.readString();
        return bookCabResponse;
    }

    private BookCabResponse.Eta readEta(Parcel parcel)
    {
        BookCabResponse.Eta eta = new BookCabResponse.Eta();
        // value is a primitive int, so it is always written and read, with no null marker.
        eta.value = parcel.readInt();
        eta.timeUnit = parcel.readString();
        return eta;
    }

    private BookCabResponse.Driver readDriver(Parcel parcel)
    {
        BookCabResponse.Driver driver = new BookCabResponse.Driver();
        driver.number = parcel.readString();
        driver.imageUrl = parcel.readString();
        driver.name = parcel.readString();
        driver.rating = parcel.readString();
        return driver;
    }

    private BookCabResponse.Cab readCab(Parcel parcel)
    {
        BookCabResponse.Cab cab = new BookCabResponse.Cab();
        cab.number = parcel.readString();
        cab.model = parcel.readString();
        cab.type = parcel.readString();
        return cab;
    }

    private BookCabResponse.CabLocation readCabLocation(Parcel parcel)
    {
        BookCabResponse.CabLocation cabLocation = new BookCabResponse.CabLocation();
        // Latitude must be read before longitude; swapping one side only would silently exchange
        // the coordinates.
        cabLocation.latitude = parcel.readDouble();
        cabLocation.longitude = parcel.readDouble();
        return cabLocation;
    }

    /**
     * Example: a response with only orderId and message set writes -1, -1, orderId, -1, -1,
     * message and a null bookingId string.
     */
    private void writeBookCabResponse(BookCabResponse bookCabResponse, Parcel parcel, int flags)
    {
        if(bookCabResponse.eta == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeEta(bookCabResponse.eta, parcel, flags);
        }
        if(bookCabResponse.driver == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeDriver(bookCabResponse.driver, parcel, flags);
        }
        parcel.writeString(bookCabResponse.orderId);
        if(bookCabResponse.cab == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeCab(bookCabResponse.cab, parcel, flags);
        }
        if(bookCabResponse.cabLocation == null)
        {
            parcel.writeInt(-1);

        } else
        {
            parcel.writeInt(1);
            writeCabLocation(bookCabResponse.cabLocation, parcel, flags);
        }
        parcel.writeString(bookCabResponse.message);
        parcel.writeString(bookCabResponse.bookingId);
    }

    private void writeEta(BookCabResponse.Eta eta, Parcel parcel, int flags)
    {
        parcel.writeInt(eta.value);
        parcel.writeString(eta.timeUnit);
    }

    private void writeDriver(BookCabResponse.Driver driver, Parcel parcel, int flags)
    {
        parcel.writeString(driver.number);
        parcel.writeString(driver.imageUrl);
        parcel.writeString(driver.name);
        parcel.writeString(driver.rating);
    }

    private void writeCab(BookCabResponse.Cab cab, Parcel parcel, int flags)
    {
        parcel.writeString(cab.number);
        parcel.writeString(cab.model);
        parcel.writeString(cab.type);
    }

    private void writeCabLocation(BookCabResponse.CabLocation cabLocation, Parcel parcel, int flags)
    {
        parcel.writeDouble(cabLocation.latitude);
        parcel.writeDouble(cabLocation.longitude);
    }

    @Override
    public int describeContents()
    {
        // Zero means the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public BookCabResponse getParcel()
    {
        // Returns the held instance itself, which is null when a null marker was read.
        return bookCabResponse;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild the wrapper from a
     * parcel.
     */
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
            // Returns a typed array of wrappers, so callers can store the result as
            // BookCabResponse$$Parcelable[].
            return createArray(size);
        }

        public BookCabResponse$$Parcelable createParcelable(Parcel parcel)
        {
            return new BookCabResponse$$Parcelable(parcel);
        }

        public BookCabResponse$$Parcelable[] createArray(int size)
        {
            return new BookCabResponse$$Parcelable[size];
        }
    }

}
