/*
 * Wraps a TrackingCabResponse.Drop for parceling: an int null marker (-1 null, 1 present) followed
 * by sequence as an int, latitude and longitude as doubles, and address as a string. The numeric
 * fields are primitives and carry no markers. readDrop consumes them in the same order that
 * writeDrop writes them.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$Drop$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.Drop drop;
    public static final TrackingCabResponse$Drop$$Parcelable.DropCreator CREATOR = new TrackingCabResponse$Drop$$Parcelable.DropCreator();

    @Override
	public Object getParcel() {
        return getDrop();
    }

    public TrackingCabResponse$Drop$$Parcelable(Parcel parcel) {
        // Only -1 yields a null drop; otherwise the sequence int is read next.
        TrackingCabResponse.Drop tmpDrop = parcel.readInt() == -1 ? null : readDrop(parcel);
        this.drop = tmpDrop;
    }

    public TrackingCabResponse$Drop$$Parcelable(TrackingCabResponse.Drop drop) {
        this.drop = drop;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (drop == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDrop(drop, parcel, flags);
        }
    }

    private TrackingCabResponse.Drop readDrop(Parcel parcel) {
        TrackingCabResponse.Drop drop = new TrackingCabResponse.Drop();
        drop.sequence = parcel.readInt();
        drop.latitude = parcel.readDouble();
        drop.longitude = parcel.readDouble();
        drop.address = parcel.readString();
        return drop;
    }

    /**
     * The mixed types here must keep this order, or readDrop would read doubles from int or string
     * positions.
     */
    private void writeDrop(TrackingCabResponse.Drop drop, Parcel parcel, int flags) {
        parcel.writeInt(drop.sequence);
        parcel.writeDouble(drop.latitude);
        parcel.writeDouble(drop.longitude);
        parcel.writeString(drop.address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.Drop getDrop() {
        return this.drop;
    }

    public static final class DropCreator
        implements Parcelable.Creator<TrackingCabResponse$Drop$$Parcelable>
    {
        @Override
        public TrackingCabResponse$Drop$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$Drop$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$Drop$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$Drop$$Parcelable(parcel);
        }
    }
}
