/*
 * Writes a BookedDriverDetails into an Android Parcel and rebuilds it, with an int flag of -1 for
 * a null object or 1 for a present one ahead of its fields. CREATOR rebuilds a wrapper from a
 * Parcel and getParcel returns the wrapped object.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookedDriverDetails$$Parcelable implements Parcelable, ParcelWrapper<BookedDriverDetails> {
    private BookedDriverDetails driverDetails;

    public static final DriverDetailsCreator CREATOR = new DriverDetailsCreator();

    public BookedDriverDetails$$Parcelable(Parcel parcel) {
        // A leading -1 gives null; otherwise the three fields follow.
        driverDetails = parcel.readInt() == -1 ? null : readDriverDetails(parcel);
    }

    /**
     * Wraps the object as is, without copying it.
     */
    public BookedDriverDetails$$Parcelable(BookedDriverDetails details) {
        driverDetails = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (driverDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDriverDetails(driverDetails, parcel, flags);
        }
    }

    /**
     * Reads name, rating and phone number in the order writeDriverDetails writes them; a change to
     * one side must be made to the other.
     */
    private BookedDriverDetails readDriverDetails(Parcel parcel) {
        BookedDriverDetails details = new BookedDriverDetails();
        details.driverName = parcel.readString();
        details.rating = parcel.readInt();
        details.phoneNumber = parcel.readString();
        return details;
    }

    private void writeDriverDetails(BookedDriverDetails details, Parcel parcel, int flags) {
        parcel.writeString(details.driverName);
        // rating is an int and needs no flag; the two strings carry null through writeString.
        parcel.writeInt(details.rating);
        parcel.writeString(details.phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BookedDriverDetails getParcel() {
        return driverDetails;
    }

    public static final class DriverDetailsCreator implements Creator<BookedDriverDetails$$Parcelable> {
        @Override
        public BookedDriverDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BookedDriverDetails$$Parcelable(parcel);
        }

        @Override
        public BookedDriverDetails$$Parcelable[] newArray(int size) {
            return new BookedDriverDetails$$Parcelable[size];
        }
    }
}
