/*
 * Wraps a RideCompletionResponse so it can be written to and read from an Android Parcel under the
 * Parceler ParcelWrapper contract. Output starts with an int marker, -1 for null and 1 otherwise,
 * followed by message, orderId and timeStamp. Input reads the marker and then the same fields in
 * the same order, and builds a new RideCompletionResponse from them. The static CREATOR lets
 * Android rebuild wrappers, and getParcel unwraps the result.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RideCompletionResponse$$Parcelable
    implements Parcelable, ParcelWrapper<RideCompletionResponse>
{

    /**
     * Wrapped value; it may be null, which is written as a -1 marker with no fields after it.
     */
    private RideCompletionResponse rideCompletionResponse;
    public static final Creator CREATOR = new Creator();

    public RideCompletionResponse$$Parcelable(Parcel parcel){
        // Only -1 is treated as null; any other marker leads to reading the three fields.
        rideCompletionResponse = (parcel.readInt() == -1 ? null : readRideCompletionResponse(parcel));
    }

    public RideCompletionResponse$$Parcelable(RideCompletionResponse rideCompletionResponse){
        this.rideCompletionResponse = rideCompletionResponse;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (rideCompletionResponse == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeRideCompletionResponse(rideCompletionResponse,parcel,flags);
            return;
        }
    }

    /**
     * These reads must stay in step with writeRideCompletionResponse (string, string, long), since
     * the Parcel is read by position alone.
     */
    private RideCompletionResponse readRideCompletionResponse(Parcel parcel)
    {
        String message = parcel.readString();
        String orderId = parcel.readString();
        long timeStamp = parcel.readLong();
        RideCompletionResponse rideCompletionResponse1 = new RideCompletionResponse(message,orderId,timeStamp);
        return rideCompletionResponse1;
    }

    private void writeRideCompletionResponse(RideCompletionResponse rideCompletionResponse1, Parcel parcel, int flags){
        parcel.writeString(rideCompletionResponse1.message);
        parcel.writeString( rideCompletionResponse1.orderId);
        parcel.writeLong(rideCompletionResponse1.timeStamp);
    }

    public int describeContents()
    {
        return 0;
    }

    public RideCompletionResponse getParcel()
    {
        return rideCompletionResponse;
    }


    /**
     * Android finds this through the CREATOR field; createFromParcel and newArray only forward to
     * the typed methods.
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

        public RideCompletionResponse$$Parcelable fromParcel(Parcel parcel)
        {
            return new RideCompletionResponse$$Parcelable(parcel);
        }

        public RideCompletionResponse$$Parcelable[] createArray(int size)
        {
            return new RideCompletionResponse$$Parcelable[size];
        }

    }

}
