/*
 * Wraps a single TrackingCabResponse.Cab for parceling: an int null marker (-1 null, 1 present)
 * followed, when present, by model, type and number as three strings read back in the same order.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$Cab$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.Cab cab;
    /**
     * Must be a public static field named CREATOR for Android to rebuild the wrapper.
     */
    public static final TrackingCabResponse$Cab$$Parcelable.CabCreator CREATOR = new TrackingCabResponse$Cab$$Parcelable.CabCreator();

    @Override
	public Object getParcel() {
        return getCab();
    }

    public TrackingCabResponse$Cab$$Parcelable(Parcel parcel) {
        // Only -1 yields null; the Parcel must be positioned at the marker that writeToParcel
        // wrote.
        TrackingCabResponse.Cab tmpCab = parcel.readInt() == -1 ? null : readCab(parcel);
        this.cab = tmpCab;
    }

    public TrackingCabResponse$Cab$$Parcelable(TrackingCabResponse.Cab cab) {
        this.cab = cab;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cab == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCab(cab, parcel, flags);
        }
    }

    private TrackingCabResponse.Cab readCab(Parcel parcel) {
        TrackingCabResponse.Cab cab = new TrackingCabResponse.Cab();
        cab.model = parcel.readString();
        cab.type = parcel.readString();
        cab.number = parcel.readString();
        return cab;
    }

    /**
     * Same layout as the cab section inside the full response, minus its marker; the three writes
     * stay in step with readCab.
     */
    private void writeCab(TrackingCabResponse.Cab cab, Parcel parcel, int flags) {
        parcel.writeString(cab.model);
        parcel.writeString(cab.type);
        parcel.writeString(cab.number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.Cab getCab() {
        return this.cab;
    }

    public static final class CabCreator
        implements Parcelable.Creator<TrackingCabResponse$Cab$$Parcelable>
    {
        @Override
        public TrackingCabResponse$Cab$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$Cab$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$Cab$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$Cab$$Parcelable(parcel);
        }
    }
}
