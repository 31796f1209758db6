/*
 * Carries a single BusCheckOutRequest.OperatorMaster through an Android Parcel. It uses the same
 * layout as the operator part of the full request. writeToParcel writes a -1 or 1 marker for the
 * whole object, then the boxed operator id behind its own marker, then the operator name string.
 * The Parcel constructor reads those values back in the same order, and getParcel hands back the
 * resulting object, which may be null.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCheckOutRequest$OperatorMaster$$Parcelable
    implements Parcelable, ParcelWrapper<BusCheckOutRequest.OperatorMaster>
{

    private BusCheckOutRequest.OperatorMaster operatorMaster;
    /**
     * Android locates this field by name when it rebuilds the wrapper, so it must stay public,
     * static and named CREATOR.
     */
    public final static BusCheckOutRequest$OperatorMaster$$Parcelable.Creator CREATOR = new BusCheckOutRequest$OperatorMaster$$Parcelable.Creator();

    public BusCheckOutRequest$OperatorMaster$$Parcelable(Parcel parcel) {
        BusCheckOutRequest.OperatorMaster master;
        // A lone -1 stands for a null operator record.
        if (parcel .readInt() == -1) {
            master = null;
        } else {
            master = readOperatorMaster(parcel);
        }
        operatorMaster = master;
    }

    /**
     * Keeps the caller's reference; nothing is copied.
     */
    public BusCheckOutRequest$OperatorMaster$$Parcelable(BusCheckOutRequest.OperatorMaster master) {
        operatorMaster = master;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (operatorMaster == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeOperatorMaster(operatorMaster, parcel, flags);
        }
    }

    /**
     * The id is read before the name. A negative id marker gives null; otherwise the next int is
     * the id.
     */
    private BusCheckOutRequest.OperatorMaster readOperatorMaster(Parcel parcel) {
        BusCheckOutRequest.OperatorMaster master = new BusCheckOutRequest.OperatorMaster();
        int extOperatorIdFlag = parcel .readInt();
        Integer extOperatorId;
        if (extOperatorIdFlag < 0) {
            extOperatorId = null;
        } else {
            extOperatorId = parcel .readInt();
        }
        master .extOperatorId = extOperatorId;
        master .operatorName = parcel .readString();
        return master;
    }

    private void writeOperatorMaster(BusCheckOutRequest.OperatorMaster master, Parcel parcel, int flags) {
        // A null id is written as a lone -1. Otherwise 1 is written before the value, so
        // readOperatorMaster always knows whether an int follows.
        if (master .extOperatorId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(master .extOperatorId);
        }
        parcel .writeString(master .operatorName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return  0;
    }

    @Override
    public BusCheckOutRequest.OperatorMaster getParcel() {
        return operatorMaster;
    }

    final public static class Creator
        implements Parcelable.Creator
    {


        @Override
        public BusCheckOutRequest$OperatorMaster$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCheckOutRequest$OperatorMaster$$Parcelable(parcel);
        }

        @Override
        public BusCheckOutRequest$OperatorMaster$$Parcelable[] newArray(int size) {
            return new BusCheckOutRequest$OperatorMaster$$Parcelable[size] ;
        }
    }

}
