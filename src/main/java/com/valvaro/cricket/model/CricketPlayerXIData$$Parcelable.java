/*
 * Copies a CricketPlayerXIData into a Parcel and back. After a -1/1 presence marker, data is
 * handed to a new ParcelableConverter, and then viewType is written as an int. The read helper
 * asks a converter for data and then reads viewType. The converter must read exactly what it
 * wrote, or viewType is taken from the wrong position.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketPlayerXIData$$Parcelable
    implements Parcelable, ParcelWrapper<CricketPlayerXIData>
{

    @SuppressWarnings("UnusedDeclaration")
    public static final CricketPlayerXIData$$Parcelable.CricketPlayerXIDataCreator CREATOR = new CricketPlayerXIData$$Parcelable.CricketPlayerXIDataCreator();
    /**
     * The wrapped object; null is allowed and is parcelled as just the -1 marker.
     */
    private CricketPlayerXIData cricketPlayerXIData$$0;

    public CricketPlayerXIData$$Parcelable(Parcel parcel$$0) {
        // A -1 marker gives a null object, and neither the converter nor viewType is read.
        this.cricketPlayerXIData$$0 = ((parcel$$0 .readInt() == -1)?null:readcom_valvaro_cricket_model_CricketPlayerXIData(parcel$$0));
    }

    public CricketPlayerXIData$$Parcelable(CricketPlayerXIData cricketPlayerXIData$$2) {
        this.cricketPlayerXIData$$0 = cricketPlayerXIData$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (cricketPlayerXIData$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writecom_valvaro_cricket_model_CricketPlayerXIData(cricketPlayerXIData$$0, parcel$$1, flags);
        }
    }

    private CricketPlayerXIData readcom_valvaro_cricket_model_CricketPlayerXIData(Parcel parcel$$1) {
        CricketPlayerXIData cricketPlayerXIData;
        CricketPlayerXIData cricketPlayerXIData$$1 = new CricketPlayerXIData();
        // The converter runs first because data was written first; viewType is read only after the
        // converter has consumed its part of the parcel.
        cricketPlayerXIData$$1 .data = new ParcelableConverter().fromParcel(parcel$$1);
        cricketPlayerXIData$$1 .viewType = parcel$$1 .readInt();
        cricketPlayerXIData = cricketPlayerXIData$$1;
        return cricketPlayerXIData;
    }

    private void writecom_valvaro_cricket_model_CricketPlayerXIData(CricketPlayerXIData cricketPlayerXIData, Parcel parcel$$1, int flags) {
        // A fresh converter is created on each call, and it writes straight into the same parcel
        // ahead of viewType.
        new ParcelableConverter().toParcel(cricketPlayerXIData.data, parcel$$1);
        parcel$$1 .writeInt(cricketPlayerXIData.viewType);
    }

    public int describeContents() {
        return 0;
    }

    public CricketPlayerXIData getParcel() {
        // Returns the object given to the constructor or rebuilt from the parcel, which can be
        // null.
        return cricketPlayerXIData$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final class CricketPlayerXIDataCreator
        implements Creator<CricketPlayerXIData$$Parcelable>
    {


        public CricketPlayerXIData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new CricketPlayerXIData$$Parcelable(parcel$$1);
        }

        public CricketPlayerXIData$$Parcelable[] newArray(int size) {
            return new CricketPlayerXIData$$Parcelable[size] ;
        }

    }

}
