/*
 * Wraps a TrackingCabResponse.CabCurrentLocation for parceling: an int null marker (-1 null, 1
 * present) followed by heading as an int and latitude and longitude as doubles. These three values
 * are primitives, so they carry no null markers of their own and always take the same space once
 * present. A location with heading 90 is written as 1, 90, then its latitude and longitude, and
 * readCabCurrentLocation reads them back in that order.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$CabCurrentLocation$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.CabCurrentLocation cabCurrentLocation;
    public static final TrackingCabResponse$CabCurrentLocation$$Parcelable.CabCurrentLocationCreator CREATOR = new TrackingCabResponse$CabCurrentLocation$$Parcelable.CabCurrentLocationCreator();

    @Override
	public Object getParcel() {
        return getCabCurrentLocation();
    }

    public TrackingCabResponse$CabCurrentLocation$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken as present, so the next int read is the heading.
        TrackingCabResponse.CabCurrentLocation tmpCabCurrentLocation = parcel.readInt() == -1 ? null : readCabCurrentLocation(parcel);
        this.cabCurrentLocation = tmpCabCurrentLocation;
    }

    public TrackingCabResponse$CabCurrentLocation$$Parcelable(TrackingCabResponse.CabCurrentLocation cabCurrentLocation) {
        this.cabCurrentLocation = cabCurrentLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cabCurrentLocation == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabCurrentLocation(cabCurrentLocation, parcel, flags);
        }
    }

    private TrackingCabResponse.CabCurrentLocation readCabCurrentLocation(Parcel parcel) {
        TrackingCabResponse.CabCurrentLocation cabCurrentLocation = new TrackingCabResponse.CabCurrentLocation();
        cabCurrentLocation.heading = parcel.readInt();
        cabCurrentLocation.latitude = parcel.readDouble();
        cabCurrentLocation.longitude = parcel.readDouble();
        return cabCurrentLocation;
    }

    /**
     * Order must stay heading, latitude, longitude to match readCabCurrentLocation; swapping the
     * doubles would silently swap coordinates.
     */
    private void writeCabCurrentLocation(TrackingCabResponse.CabCurrentLocation cabCurrentLocation, Parcel parcel, int flags) {
        parcel.writeInt(cabCurrentLocation.heading);
        parcel.writeDouble(cabCurrentLocation.latitude);
        parcel.writeDouble(cabCurrentLocation.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.CabCurrentLocation getCabCurrentLocation() {
        return this.cabCurrentLocation;
    }

    public static final class CabCurrentLocationCreator
        implements Parcelable.Creator<TrackingCabResponse$CabCurrentLocation$$Parcelable>
    {
        @Override
        public TrackingCabResponse$CabCurrentLocation$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$CabCurrentLocation$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$CabCurrentLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$CabCurrentLocation$$Parcelable(parcel);
        }
    }
}
