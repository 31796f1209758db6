/*
 * Wraps a TrackingCabResponse.Rider for parceling: an int null marker (-1 null, 1 present)
 * followed by verified, sent as the int 1 or 0, and then name as a string. readRider turns the int
 * back into a boolean by comparing it with 1, so only 1 reads back as true.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$Rider$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.Rider rider;
    public static final TrackingCabResponse$Rider$$Parcelable.RiderCreator CREATOR = new TrackingCabResponse$Rider$$Parcelable.RiderCreator();

    @Override
	public Object getParcel() {
        return getRider();
    }

    public TrackingCabResponse$Rider$$Parcelable(Parcel parcel) {
        // Only -1 yields a null rider; otherwise verified comes next as an int.
        TrackingCabResponse.Rider tmpRider = parcel.readInt() == -1 ? null : readRider(parcel);
        this.rider = tmpRider;
    }

    public TrackingCabResponse$Rider$$Parcelable(TrackingCabResponse.Rider rider) {
        this.rider = rider;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (rider == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRider(rider, parcel, flags);
        }
    }

    private TrackingCabResponse.Rider readRider(Parcel parcel) {
        TrackingCabResponse.Rider rider = new TrackingCabResponse.Rider();
        rider.verified = parcel.readInt() == 1;
        rider.name = parcel.readString();
        return rider;
    }

    /**
     * verified is written before name, matching readRider.
     */
    private void writeRider(TrackingCabResponse.Rider rider, Parcel parcel, int flags) {
        parcel.writeInt((int) (rider.verified?1:0));
        parcel.writeString(rider.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.Rider getRider() {
        return this.rider;
    }

    public static final class RiderCreator
        implements Parcelable.Creator<TrackingCabResponse$Rider$$Parcelable>
    {
        @Override
        public TrackingCabResponse$Rider$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$Rider$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$Rider$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$Rider$$Parcelable(parcel);
        }
    }
}
