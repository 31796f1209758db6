/*
 * Wraps a BookCabResponseCabLocation for transfer through an Android Parcel. writeToParcel writes
 * -1 for a null location, or 1 followed by latitude and longitude as doubles. The Parcel
 * constructor reads the marker and, when it is not -1, calls readCabLocation to read the two
 * doubles back in the same order into a new location object. getParcel and getLocation both return
 * the wrapped value.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BookCabResponse$CabLocation$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    // Wrapped location; may be null.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation location;
    public static final BookCabResponse$CabLocation$$Parcelable.ParcelCreator CREATOR = (new BookCabResponse$CabLocation$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getLocation();
    }

    public BookCabResponse$CabLocation$$Parcelable(Parcel parcel) {
        // A null location costs one int in the parcel; a present one costs the marker plus two
        // doubles.
        location = parcel.readInt() == -1 ? null : readCabLocation(parcel);
    }

    public BookCabResponse$CabLocation$$Parcelable(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.location == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabLocation(this.location, parcel, flags);
        }
    }

    // Latitude is read before longitude because writeCabLocation writes them in that order;
    // reversing either side would swap the coordinates without any error.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation readCabLocation(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation bookcabresponsecablocation;
        bookcabresponsecablocation = new BookCabResponse.BookCabResponseCabLocation();
        bookcabresponsecablocation.latitude = parcel.readDouble();
        bookcabresponsecablocation.longitude = parcel.readDouble();
        return bookcabresponsecablocation;
    }

    // Doubles are written at full precision, so for example a latitude of 1.5 and a longitude of
    // -2.25 come back unchanged.
    private void writeCabLocation(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation cabLocation, Parcel parcel, int i) {
        parcel.writeDouble(cabLocation.latitude);
        parcel.writeDouble(cabLocation.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation getLocation() {
        return location;
    }

    // Factory the Android framework reaches through CREATOR; createFromParcel delegates to create
    // and newArray to createArray.
    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public BookCabResponse$CabLocation$$Parcelable create(Parcel parcel) {
            return new BookCabResponse$CabLocation$$Parcelable(parcel);
        }

        public BookCabResponse$CabLocation$$Parcelable[] createArray(int i) {
            return new BookCabResponse$CabLocation$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

}
