/*
 * Converts a BookedDriverDetails to and from an Android Parcel. writeToParcel emits a null marker,
 * then the provider string, the order id long and the address string. The Parcel constructor reads
 * them back in that exact order through readBookedDriverDetails. The static CREATOR lets the
 * platform rebuild the wrapper, and getParcel returns the wrapped object.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookedDriverDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.BookedDriverDetails>
{

    /**
     * Consumes the marker, then reads the three fields only when the marker is not -1, so a null
     * object takes just one int in the parcel.
     */
    public BookedDriverDetails$$Parcelable(Parcel parcel)
    {
        if (parcel.readInt() == -1)
        {
            bookedDriverDetails$$0 = null;
        } else
        {
            bookedDriverDetails$$0 = readBookedDriverDetails(parcel);
        }
    }

    /**
     * Keeps the reference as given, null included; serialization happens only in writeToParcel.
     */
    public BookedDriverDetails$$Parcelable(com.valvaro.cabs.data.BookedDriverDetails bookedDriverDetails)
    {
        bookedDriverDetails$$0 = bookedDriverDetails;
    }

    public com.valvaro.cabs.data.BookedDriverDetails getParcel()
    {
        return bookedDriverDetails$$0;
    }

    // A leading -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int i)
    {
        if (bookedDriverDetails$$0 == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeBookedDriverDetails(bookedDriverDetails$$0, parcel, i);
            return;
        }
    }

    /**
     * Uses the no-argument constructor and assigns fields directly. Reading orderId with anything
     * but readLong would misalign the address string that follows.
     */
    private com.valvaro.cabs.data.BookedDriverDetails readBookedDriverDetails(Parcel parcel)
    {
        com.valvaro.cabs.data.BookedDriverDetails bookedDriverDetails = new com.valvaro.cabs.data.BookedDriverDetails();
        bookedDriverDetails.cabProvider = parcel.readString();
        bookedDriverDetails.orderId = parcel.readLong();
        bookedDriverDetails.pickedFormattedAddress = parcel.readString();
        return bookedDriverDetails;
    }

    private void writeBookedDriverDetails(com.valvaro.cabs.data.BookedDriverDetails bookedDriverDetails, Parcel parcel, int i)
    {
        parcel.writeString(bookedDriverDetails.cabProvider);
        parcel.writeLong(bookedDriverDetails.orderId);
        parcel.writeString(bookedDriverDetails.pickedFormattedAddress);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The wrapped object, possibly null, fixed at construction.
     */
    private com.valvaro.cabs.data.BookedDriverDetails bookedDriverDetails$$0;
    public static final BookedDriverDetailsCreator CREATOR = new BookedDriverDetailsCreator();

    public static final class BookedDriverDetailsCreator
        implements Parcelable.Creator
    {

        /**
         * The raw Creator signature returns Object; the typed work is done in fromParcel.
         */
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public BookedDriverDetails$$Parcelable fromParcel(Parcel parcel)
        {
            return new BookedDriverDetails$$Parcelable(parcel);
        }

        /**
         * Returns i null slots typed as the wrapper class.
         */
        public BookedDriverDetails$$Parcelable[] newWrapperArray(int i)
        {
            return new BookedDriverDetails$$Parcelable[i];
        }
    }

}
