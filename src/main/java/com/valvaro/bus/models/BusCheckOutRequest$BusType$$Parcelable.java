/*
 * Carries a single BusCheckOutRequest.BusType through an Android Parcel. It uses the same layout
 * as the bus-type part of the full request: a null marker for the object, then the type id behind
 * its own marker, then the type name string. The Parcel constructor reads back exactly what
 * writeToParcel wrote, and getParcel returns the result.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCheckOutRequest$BusType$$Parcelable
    implements Parcelable, ParcelWrapper<BusCheckOutRequest.BusType>
{

    private BusCheckOutRequest.BusType busType;
    /**
     * Android finds this field by name to rebuild the wrapper, so its name and modifiers must stay
     * as they are.
     */
    public final static BusCheckOutRequest$BusType$$Parcelable.Creator CREATOR = new BusCheckOutRequest$BusType$$Parcelable.Creator();

    public BusCheckOutRequest$BusType$$Parcelable(Parcel parcel) {
        BusCheckOutRequest.BusType type;
        // A lone -1 means the whole bus type was null, and nothing else follows for it.
        if (parcel .readInt() == -1) {
            type = null;
        } else {
            type = readBusType(parcel);
        }
        busType = type;
    }

    public BusCheckOutRequest$BusType$$Parcelable(BusCheckOutRequest.BusType type) {
        busType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (busType == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBusType(busType, parcel, flags);
        }
    }

    private BusCheckOutRequest.BusType readBusType(Parcel parcel) {
        BusCheckOutRequest.BusType type = new BusCheckOutRequest.BusType();
        int extBusTypeIdFlag = parcel .readInt();
        Integer extBusTypeId;
        // Any negative marker gives a null id. Otherwise the next int is the id itself; for
        // example, an id of 7 is stored as 1 then 7.
        if (extBusTypeIdFlag < 0) {
            extBusTypeId = null;
        } else {
            extBusTypeId = parcel .readInt();
        }
        type .extBusTypeId = extBusTypeId;
        type .type = parcel .readString();
        return type;
    }

    /**
     * The id goes before the name. readBusType relies on that order.
     */
    private void writeBusType(BusCheckOutRequest.BusType type, Parcel parcel, int flags) {
        if (type .extBusTypeId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(type .extBusTypeId);
        }
        parcel .writeString(type .type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return  0;
    }

    @Override
    public BusCheckOutRequest.BusType getParcel() {
        return busType;
    }

    final public static class Creator
        implements Parcelable.Creator
    {


        @Override
        public BusCheckOutRequest$BusType$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCheckOutRequest$BusType$$Parcelable(parcel);
        }

        @Override
        public BusCheckOutRequest$BusType$$Parcelable[] newArray(int size) {
            return new BusCheckOutRequest$BusType$$Parcelable[size] ;
        }
    }

}
