/*
 * Lets a DriverCancelledResponse travel through an Android Parcel by way of the Parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker and then message, orderId and
 * timeStamp, in that order. The Parcel constructor reads the marker and the same three fields in
 * the same order, then rebuilds the object through its constructor. Android rebuilds instances
 * through CREATOR, and getParcel hands back the unwrapped object.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DriverCancelledResponse$$Parcelable
    implements Parcelable, ParcelWrapper<DriverCancelledResponse>
{

    /**
     * Wrapped value; it may be null, which is written as a -1 marker with no fields after it.
     */
    private DriverCancelledResponse driverCancelledResponse;
    public static final Creator CREATOR = new Creator();

    public DriverCancelledResponse$$Parcelable(Parcel parcel){
        // A -1 marker means null was written; any other marker (writeToParcel uses 1) means the
        // three fields follow.
        driverCancelledResponse = (parcel.readInt() == -1 ? null : readDriverCancelledResponse(parcel));
    }

    public DriverCancelledResponse$$Parcelable(DriverCancelledResponse driverCancelledResponse){
        this.driverCancelledResponse = driverCancelledResponse;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (driverCancelledResponse == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeDriverCancelledResponse(driverCancelledResponse,parcel,flags);
            return;
        }
    }

    /**
     * The reads must match writeDriverCancelledResponse exactly (string, string, long), because a
     * Parcel carries no field names and a swapped read would quietly exchange message and orderId.
     */
    private DriverCancelledResponse readDriverCancelledResponse(Parcel parcel)
    {
        String message = parcel.readString();
        String orderId = parcel.readString();
        long timeStamp = parcel.readLong();
        DriverCancelledResponse driverCancelledResponse1 = new DriverCancelledResponse(message,orderId,timeStamp);
        return driverCancelledResponse1;
    }

    private void writeDriverCancelledResponse(DriverCancelledResponse driverCancelledResponse1, Parcel parcel, int flags){
        parcel.writeString(driverCancelledResponse1.message);
        parcel.writeString( driverCancelledResponse1.orderId);
        parcel.writeLong(driverCancelledResponse1.timeStamp);
    }

    public int describeContents()
    {
        return 0;
    }

    public DriverCancelledResponse getParcel()
    {
        return driverCancelledResponse;
    }


    /**
     * Android finds this through the static CREATOR field; the untyped methods only delegate to
     * the typed ones.
     */
    public static final class Creator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public DriverCancelledResponse$$Parcelable fromParcel(Parcel parcel)
        {
            return new DriverCancelledResponse$$Parcelable(parcel);
        }

        public DriverCancelledResponse$$Parcelable[] createArray(int size)
        {
            return new DriverCancelledResponse$$Parcelable[size];
        }

    }

}
