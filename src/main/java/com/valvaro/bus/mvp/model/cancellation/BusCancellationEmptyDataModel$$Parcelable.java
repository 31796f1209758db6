/*
 * Wraps a BusCancellationEmptyDataModel for transport in an Android Parcel as Parceler's
 * ParcelWrapper. The model declares no fields of its own, so the payload after the presence marker
 * is only the inherited viewType int. CREATOR builds a wrapper from a parcel, writeToParcel
 * produces the matching values, and getParcel returns the object.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationEmptyDataModel$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationEmptyDataModel> {

    private BusCancellationEmptyDataModel busCancellationEmptyDataModel$$0;

    public static final Parcelable.Creator<BusCancellationEmptyDataModel$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationEmptyDataModel$$Parcelable>() {
        @Override
        public BusCancellationEmptyDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationEmptyDataModel$$Parcelable(parcel);
        }

        @Override
        public BusCancellationEmptyDataModel$$Parcelable[] newArray(int size) {
            return new BusCancellationEmptyDataModel$$Parcelable[size];
        }
    };


    public BusCancellationEmptyDataModel$$Parcelable(Parcel parcel) {
        // A marker of -1 yields a null model; otherwise a fresh instance is made and only viewType
        // is filled in.
        busCancellationEmptyDataModel$$0 = parcel.readInt() == -1 ? null : readBusCancellationEmptyDataModel(parcel);
    }

    public BusCancellationEmptyDataModel$$Parcelable(BusCancellationEmptyDataModel busCancellationEmptyDataModel$$0) {
        this.busCancellationEmptyDataModel$$0 = busCancellationEmptyDataModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null model writes just -1; a model with viewType 3 writes 1 then 3, two ints in total.
        if (busCancellationEmptyDataModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusCancellationEmptyDataModel(busCancellationEmptyDataModel$$0, parcel, flags);
        }
    }

    private BusCancellationEmptyDataModel readBusCancellationEmptyDataModel(Parcel parcel) {
        BusCancellationEmptyDataModel busCancellationEmptyDataModel = new BusCancellationEmptyDataModel();
        // viewType is inherited from BusCancellationBaseListModel, and only this field is carried,
        // so any other superclass state is lost unless both the read and write sides are extended.
        busCancellationEmptyDataModel.viewType = parcel.readInt();
        return busCancellationEmptyDataModel;
    }

    private void writeBusCancellationEmptyDataModel(BusCancellationEmptyDataModel busCancellationEmptyDataModel, Parcel parcel, int flags) {
        parcel.writeInt(busCancellationEmptyDataModel.viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationEmptyDataModel getParcel() {
        return busCancellationEmptyDataModel$$0;
    }
}
