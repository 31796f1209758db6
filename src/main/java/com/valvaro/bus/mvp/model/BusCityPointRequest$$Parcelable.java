/*
 * Moves a BusCityPointRequest across an Android Parcel by wrapping it and writing its fields in a
 * fixed order. writeToParcel emits an int marker for the request, 1 when present and -1 when null,
 * then a second marker for its trip data, then the five trip fields. The Parcel constructor reads
 * the same markers and fields in the same order. getParcel hands back the wrapped request, and
 * CREATOR lets Android rebuild the wrapper.
 */
package com.valvaro.bus.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCityPointRequest$$Parcelable implements Parcelable, ParcelWrapper<BusCityPointRequest> {
    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final com.valvaro.bus.mvp.model.BusCityPointRequest$$Parcelable.BusCityPointRequestParcelableCreator CREATOR;
    private com.valvaro.bus.mvp.model.BusCityPointRequest busCityPointRequest;

    static
    {
        CREATOR = new com.valvaro.bus.mvp.model.BusCityPointRequest$$Parcelable.BusCityPointRequestParcelableCreator();
    }

    public BusCityPointRequest$$Parcelable(Parcel parcel)
    {
        super();
        this.busCityPointRequest = null;
        // -1 marks a null value
        if (parcel.readInt() != -1) {
            // Any value other than -1 counts as present, so the 1 written by writeToParcel leads
            // here.
            this.busCityPointRequest = this.readBusCityPointRequest(parcel);
        }
        return;
    }

    public BusCityPointRequest$$Parcelable(com.valvaro.bus.mvp.model.BusCityPointRequest request)
    {
        super();
        this.busCityPointRequest = null;
        this.busCityPointRequest = request;
        return;
    }

    private com.valvaro.bus.mvp.model.BusCityPointRequest readBusCityPointRequest(Parcel parcel)
    {
        com.valvaro.bus.mvp.model.BusCityPointRequest request;
        request = new com.valvaro.bus.mvp.model.BusCityPointRequest();
        request.data = null;
        if (parcel.readInt() != -1) {
            request.data = this.readBusCityPointRequestTripData(parcel);
        }
        return request;
    }

    private com.valvaro.bus.mvp.model.BusCityPointRequest.TripData readBusCityPointRequestTripData(Parcel parcel)
    {
        // Java evaluates arguments left to right, so the reads run as long, string, string, long,
        // string. That matches the constructor's id, source, destination, doj and ota, and the
        // write order below.
        return new com.valvaro.bus.mvp.model.BusCityPointRequest.TripData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString());
    }

    private void writeBusCityPointRequest(com.valvaro.bus.mvp.model.BusCityPointRequest request, Parcel parcel, int flags)
    {
        if (request.data != null) {
            parcel.writeInt(1);
            this.writeBusCityPointRequestTripData(request.data, parcel, flags);
        } else {
            parcel.writeInt(-1);
        }
        return;
    }

    /**
     * The field order here must mirror readBusCityPointRequestTripData. For example, swapping
     * source and destination on one side would silently swap them after a round trip.
     */
    private void writeBusCityPointRequestTripData(com.valvaro.bus.mvp.model.BusCityPointRequest.TripData data, Parcel parcel, int flags)
    {
        parcel.writeLong(data.id);
        parcel.writeString(data.source);
        parcel.writeString(data.destination);
        parcel.writeLong(data.doj);
        parcel.writeString(data.ota);
        return;
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.bus.mvp.model.BusCityPointRequest getParcel()
    {
        return this.busCityPointRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if (this.busCityPointRequest != null) {
            parcel.writeInt(1);
            this.writeBusCityPointRequest(this.busCityPointRequest, parcel, flags);
        } else {
            parcel.writeInt(-1);
        }
        return;
    }

    public static final class BusCityPointRequestParcelableCreator implements Parcelable.Creator {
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

        public BusCityPointRequest$$Parcelable createWrapper(Parcel parcel)
        {
            return new BusCityPointRequest$$Parcelable(parcel);
        }

        /**
         * Serves Parcelable.Creator.newArray, and every slot starts out null.
         */
        public BusCityPointRequest$$Parcelable[] newWrapperArray(int size)
        {
            return new BusCityPointRequest$$Parcelable[size];
        }
    }
}
