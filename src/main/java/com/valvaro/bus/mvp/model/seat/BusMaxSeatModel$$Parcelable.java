/*
 * Wraps a BusMaxSeatModel so it can travel in an Android Parcel, writing a presence flag and then
 * its two fields as ints. CREATOR rebuilds it through the Parcel constructor. That constructor
 * must read values in exactly the order writeToParcel writes them, or later fields shift.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusMaxSeatModel$$Parcelable implements Parcelable, ParcelWrapper<BusMaxSeatModel> {

    private BusMaxSeatModel busMaxSeatModel;

    public BusMaxSeatModel$$Parcelable(BusMaxSeatModel busMaxSeatModel) {
        this.busMaxSeatModel = busMaxSeatModel;
    }
    public static final Parcelable.Creator<BusMaxSeatModel$$Parcelable> CREATOR = new Parcelable.Creator<BusMaxSeatModel$$Parcelable>() {

        public BusMaxSeatModel$$Parcelable createFromParcel(Parcel in) {
            return new BusMaxSeatModel$$Parcelable(in);
        }

        public BusMaxSeatModel$$Parcelable[] newArray(int size) {
            return new BusMaxSeatModel$$Parcelable[size];
        }

    };

    public BusMaxSeatModel$$Parcelable(Parcel in) {
        // -1 marks a null model
        busMaxSeatModel = (in.readInt() == -1) ? null : readBusMaxSeatModel(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // A null model is written as -1 alone with no fields after it, so the reader checks this
        // flag before reading anything else.
        if (busMaxSeatModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusMaxSeatModel(busMaxSeatModel, parcel, i);
        }

    }

    private BusMaxSeatModel readBusMaxSeatModel(Parcel parcel) {
        BusMaxSeatModel busMaxSeatModel = new BusMaxSeatModel();
        // The read order must match writeBusMaxSeatModel: maxRows first, then the selection flag.
        busMaxSeatModel.maxRows = parcel.readInt();
        // The boolean travels as an int, so 1 reads as true and any other value, for example 0,
        // reads as false.
        busMaxSeatModel.isMaxSeatSelected = parcel.readInt() == 1;

        return busMaxSeatModel;
    }

    private void writeBusMaxSeatModel(BusMaxSeatModel busMaxSeatModel, Parcel parcel, int i) {
        parcel.writeInt(busMaxSeatModel.maxRows);
        parcel.writeInt(busMaxSeatModel.isMaxSeatSelected ? 1 : 0);

    }

    public BusMaxSeatModel getParcel() {
        return busMaxSeatModel;
    }

}
