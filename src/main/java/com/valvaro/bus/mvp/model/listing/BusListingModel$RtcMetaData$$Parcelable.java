/*
 * Carries a single BusListingModel.RtcMetaData across an Android Parcel. writeToParcel writes a 1
 * or -1 presence marker and then the six fields. The Parcel constructor, which CREATOR calls,
 * reads them back in the same order. The type sequence is int, double, string, string, int,
 * string, and both helpers must keep it.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingModel$RtcMetaData$$Parcelable implements Parcelable, ParcelWrapper<BusListingModel.RtcMetaData> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private BusListingModel.RtcMetaData rtcMetaData;

    public BusListingModel$RtcMetaData$$Parcelable(Parcel parcel) {
        // A -1 marker means the wrapped object was null when it was written, so no fields follow.
        rtcMetaData = parcel.readInt() == -1 ? null : readRtcMetaData(parcel);
    }

    public BusListingModel$RtcMetaData$$Parcelable(BusListingModel.RtcMetaData rtcMetaData) {
        this.rtcMetaData = rtcMetaData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (rtcMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRtcMetaData(rtcMetaData, parcel, flags);
        }
    }

    /**
     * Reads the fields in the order writeRtcMetaData wrote them. Reading minPrice as anything
     * other than a double would misalign every field after it.
     */
    private BusListingModel.RtcMetaData readRtcMetaData(Parcel parcel) {
        BusListingModel.RtcMetaData rtcMetaData = new BusListingModel.RtcMetaData();
        rtcMetaData.buses = parcel.readInt();
        rtcMetaData.minPrice = parcel.readDouble();
        rtcMetaData.operatorId = parcel.readString();
        rtcMetaData.operatorName = parcel.readString();
        rtcMetaData.seats = parcel.readInt();
        rtcMetaData.logoUrl = parcel.readString();
        return rtcMetaData;
    }

    /**
     * The order written here is the contract with readRtcMetaData and with the matching helper in
     * BusListingModel$$Parcelable.
     */
    private void writeRtcMetaData(BusListingModel.RtcMetaData rtcMetaData, Parcel parcel, int flags) {
        parcel.writeInt(rtcMetaData.buses);
        parcel.writeDouble(rtcMetaData.minPrice);
        parcel.writeString(rtcMetaData.operatorId);
        parcel.writeString(rtcMetaData.operatorName);
        parcel.writeInt(rtcMetaData.seats);
        parcel.writeString(rtcMetaData.logoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingModel.RtcMetaData getParcel() {
        // Returns the wrapped object, which may be null.
        return rtcMetaData;
    }

    /**
     * Android rebuilds wrappers through createFromParcel and sizes arrays of them through
     * newArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator<BusListingModel$RtcMetaData$$Parcelable> {
        @Override
        public BusListingModel$RtcMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingModel$RtcMetaData$$Parcelable(parcel);
        }

        @Override
        public BusListingModel$RtcMetaData$$Parcelable[] newArray(int size) {
            return new BusListingModel$RtcMetaData$$Parcelable[size];
        }
    }

}
