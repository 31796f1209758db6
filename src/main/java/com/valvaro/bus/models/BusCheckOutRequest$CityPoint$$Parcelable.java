/*
 * Carries a single BusCheckOutRequest.CityPoint through an Android Parcel. It uses the same layout
 * as the boarding and dropping points inside the full request. writeToParcel puts a -1 or 1 marker
 * for the point, then address, contact numbers and name as strings, then the Long id behind its
 * own marker. The Parcel constructor reads the values back in that same order, and getParcel
 * returns the rebuilt or wrapped point.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCheckOutRequest$CityPoint$$Parcelable
    implements Parcelable, ParcelWrapper<BusCheckOutRequest.CityPoint>
{

    private BusCheckOutRequest.CityPoint cityPoint;
    /**
     * Android looks this field up by name when recreating the wrapper from a Parcel.
     */
    public final static BusCheckOutRequest$CityPoint$$Parcelable.Creator CREATOR = new BusCheckOutRequest$CityPoint$$Parcelable.Creator();

    public BusCheckOutRequest$CityPoint$$Parcelable(Parcel parcel) {
        BusCheckOutRequest.CityPoint point;
        // Only -1 marks a null point; any other marker leads to a full read.
        if (parcel .readInt() == -1) {
            point = null;
        } else {
            point = readCityPoint(parcel);
        }
        cityPoint = point;
    }

    /**
     * Stores the given reference without copying it.
     */
    public BusCheckOutRequest$CityPoint$$Parcelable(BusCheckOutRequest.CityPoint point) {
        cityPoint = point;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cityPoint == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCityPoint(cityPoint, parcel, flags);
        }
    }

    /**
     * The three strings come first, then the id. A negative marker means the id was null;
     * otherwise a long follows.
     */
    private BusCheckOutRequest.CityPoint readCityPoint(Parcel parcel) {
        BusCheckOutRequest.CityPoint point = new BusCheckOutRequest.CityPoint();
        point .address = parcel .readString();
        point .contactNumbers = parcel .readString();
        point .name = parcel .readString();
        int idFlag = parcel .readInt();
        Long id;
        if (idFlag < 0) {
            id = null;
        } else {
            id = parcel .readLong();
        }
        point .id = id;
        return point;
    }

    private void writeCityPoint(BusCheckOutRequest.CityPoint point, Parcel parcel, int flags) {
        parcel .writeString(point .address);
        parcel .writeString(point .contactNumbers);
        parcel .writeString(point .name);
        // A null id is a lone -1. Otherwise 1 is followed by the 64-bit value, so an id of 42 adds
        // an int 1 and then a long 42.
        if (point .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeLong(point .id);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return  0;
    }

    @Override
    public BusCheckOutRequest.CityPoint getParcel() {
        return cityPoint;
    }

    final public static class Creator
        implements Parcelable.Creator
    {


        @Override
        public BusCheckOutRequest$CityPoint$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCheckOutRequest$CityPoint$$Parcelable(parcel);
        }

        @Override
        public BusCheckOutRequest$CityPoint$$Parcelable[] newArray(int size) {
            return new BusCheckOutRequest$CityPoint$$Parcelable[size] ;
        }
    }

}
