/*
 * Wraps a TrackingCabResponse.Pickup for parceling: an int null marker (-1 null, 1 present)
 * followed by address, latitude, landmark and longitude, with strings and doubles alternating. The
 * two coordinates are not next to each other, so the read order in readPickup has to follow this
 * alternation exactly. Strings may be null; the doubles cannot be.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$Pickup$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.Pickup pickup;
    public static final TrackingCabResponse$Pickup$$Parcelable.PickupCreator CREATOR = new TrackingCabResponse$Pickup$$Parcelable.PickupCreator();

    @Override
	public Object getParcel() {
        return getPickup();
    }

    public TrackingCabResponse$Pickup$$Parcelable(Parcel parcel) {
        // Only -1 yields a null pickup; otherwise the address string is read next.
        TrackingCabResponse.Pickup tmpPickup = parcel.readInt() == -1 ? null : readPickup(parcel);
        this.pickup = tmpPickup;
    }

    public TrackingCabResponse$Pickup$$Parcelable(TrackingCabResponse.Pickup pickup) {
        this.pickup = pickup;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (pickup == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePickup(pickup, parcel, flags);
        }
    }

    private TrackingCabResponse.Pickup readPickup(Parcel parcel) {
        TrackingCabResponse.Pickup pickup = new TrackingCabResponse.Pickup();
        pickup.address = parcel.readString();
        pickup.latitude = parcel.readDouble();
        pickup.landmark = parcel.readString();
        pickup.longitude = parcel.readDouble();
        return pickup;
    }

    /**
     * Keep this string, double, string, double order; readPickup depends on it position by
     * position.
     */
    private void writePickup(TrackingCabResponse.Pickup pickup, Parcel parcel, int flags) {
        parcel.writeString(pickup.address);
        parcel.writeDouble(pickup.latitude);
        parcel.writeString(pickup.landmark);
        parcel.writeDouble(pickup.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.Pickup getPickup() {
        return this.pickup;
    }

    public static final class PickupCreator
        implements Parcelable.Creator<TrackingCabResponse$Pickup$$Parcelable>
    {
        @Override
        public TrackingCabResponse$Pickup$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$Pickup$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$Pickup$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$Pickup$$Parcelable(parcel);
        }
    }
}
