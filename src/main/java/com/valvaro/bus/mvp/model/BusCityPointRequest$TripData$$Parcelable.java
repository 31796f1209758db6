/*
 * Wraps a lone BusCityPointRequest.TripData for Parcel transfer, using the same layout as the trip
 * part of the request wrapper. That layout is an int marker, 1 when present and -1 when null,
 * followed by id, source, destination, doj and ota. writeToParcel and the Parcel constructor must
 * keep that order in step, and CREATOR lets Android rebuild the wrapper from a Parcel.
 */
package com.valvaro.bus.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCityPointRequest$TripData$$Parcelable implements Parcelable, ParcelWrapper<BusCityPointRequest.TripData> {
    /**
     * The Android Parcelable machinery looks this field up by name, so its name and modifiers must
     * not change.
     */
    public static final com.valvaro.bus.mvp.model.BusCityPointRequest$TripData$$Parcelable.BusCityPointRequestTripDataParcelableCreator CREATOR;
    private com.valvaro.bus.mvp.model.BusCityPointRequest.TripData tripData;

    static
    {
        CREATOR = new com.valvaro.bus.mvp.model.BusCityPointRequest$TripData$$Parcelable.BusCityPointRequestTripDataParcelableCreator();
    }

    public BusCityPointRequest$TripData$$Parcelable(Parcel parcel)
    {
        super();
        this.tripData = null;
        // -1 marks a null value
        if (parcel.readInt() != -1) {
            this.tripData = this.readBusCityPointRequestTripData(parcel);
        }
        return;
    }

    public BusCityPointRequest$TripData$$Parcelable(com.valvaro.bus.mvp.model.BusCityPointRequest.TripData data)
    {
        super();
        this.tripData = null;
        this.tripData = data;
        return;
    }

    private com.valvaro.bus.mvp.model.BusCityPointRequest.TripData readBusCityPointRequestTripData(Parcel parcel)
    {
        // Arguments are read left to right, so the reads follow the write order in
        // writeBusCityPointRequestTripData.
        return new com.valvaro.bus.mvp.model.BusCityPointRequest.TripData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString());
    }

    private void writeBusCityPointRequestTripData(com.valvaro.bus.mvp.model.BusCityPointRequest.TripData data, Parcel parcel, int flags)
    {
        parcel.writeLong(data.id);
        // Parcel.writeString records null and readString returns it, so a null source, destination
        // or ota survives the round trip.
        parcel.writeString(data.source);
        parcel.writeString(data.destination);
        parcel.writeLong(data.doj);
        parcel.writeString(data.ota);
        return;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.valvaro.bus.mvp.model.BusCityPointRequest.TripData getParcel()
    {
        // Returns null when the parcel carried the -1 marker.
        return this.tripData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The marker lets a null TripData round-trip: on 1 the reader goes on to the five fields,
        // and on -1 it stops.
        if (this.tripData != null) {
            parcel.writeInt(1);
            this.writeBusCityPointRequestTripData(this.tripData, parcel, flags);
        } else {
            parcel.writeInt(-1);
        }
        return;
    }

    public static final class BusCityPointRequestTripDataParcelableCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newWrapperArray(size);
        }

        public BusCityPointRequest$TripData$$Parcelable createWrapper(Parcel parcel)
        {
            return new BusCityPointRequest$TripData$$Parcelable(parcel);
        }

        public BusCityPointRequest$TripData$$Parcelable[] newWrapperArray(int size)
        {
            return new BusCityPointRequest$TripData$$Parcelable[size];
        }
    }
}
