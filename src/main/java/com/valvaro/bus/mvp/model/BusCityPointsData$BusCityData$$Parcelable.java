/*
 * Parcels a single BusCityPointsData.BusCityData on its own, using the same layout the Data
 * wrappers use for each list element: an int marker (-1 for null, 1 otherwise), then id, name,
 * time, address and contactNumbers. The constructor taking a Parcel reverses writeToParcel, and
 * CREATOR lets Android invoke it.
 */
package com.valvaro.bus.mvp.model;

import android.os.Parcelable;

public class BusCityPointsData$BusCityData$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData>
{

    /**
     * The wrapped point; null is written as a lone -1 with no fields after it.
     */
    private com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData busCityData;

    public BusCityPointsData$BusCityData$$Parcelable(android.os.Parcel parcel)
    {
        // A leading -1 marks a null value
        com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData value;
        if(parcel.readInt() == -1) {
            value = null;
        } else {
            value = readBusCityData(parcel);
        }
        busCityData = value;
    }

    public BusCityPointsData$BusCityData$$Parcelable(com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData busCityData)
    {
        this.busCityData = busCityData;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(busCityData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusCityData(busCityData, parcel, flags);
        }
    }

    private com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData readBusCityData(android.os.Parcel parcel)
    {
        // id, name and time are read as constructor arguments, evaluated left to right; the two
        // fields the constructor lacks are set after it. The order must stay in step with
        // writeBusCityData.
        com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData cityData = new com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData(parcel.readString(), parcel.readString(), parcel.readLong());
        cityData.address = parcel.readString();
        cityData.contactNumbers = parcel.readString();
        return cityData;
    }

    private void writeBusCityData(com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData cityData, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(cityData.id);
        parcel.writeString(cityData.name);
        // time is the only long here; the other four values are strings and may be null.
        parcel.writeLong(cityData.time);
        parcel.writeString(cityData.address);
        parcel.writeString(cityData.contactNumbers);
    }

    /**
     * Returns the wrapped point, or null if the marker read was -1.
     */
    @SuppressWarnings("unchecked")
    public com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData getParcel() {
        return busCityData;
    }

    public static final Parcelable.Creator<BusCityPointsData$BusCityData$$Parcelable> CREATOR = new Parcelable.Creator<BusCityPointsData$BusCityData$$Parcelable>()
    {


        public BusCityPointsData$BusCityData$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new BusCityPointsData$BusCityData$$Parcelable(parcel);
        }

        public BusCityPointsData$BusCityData$$Parcelable[] newArray(int size)
        {
            return new BusCityPointsData$BusCityData$$Parcelable[size];
        }
    }
    ;
}
