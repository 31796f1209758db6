/*
 * Wraps a BusCancellationHelpTextModel so it can be written to and rebuilt from an Android Parcel
 * under Parceler's ParcelWrapper interface. After a presence marker, the payload is the helpText
 * string followed by the inherited viewType int. CREATOR calls the Parcel constructor to read that
 * sequence, writeToParcel writes it, and getParcel returns the model.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationHelpTextModel$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationHelpTextModel> {

    private BusCancellationHelpTextModel busCancellationHelpTextModel$$0;

    public static final Parcelable.Creator<BusCancellationHelpTextModel$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationHelpTextModel$$Parcelable>() {
        @Override
        public BusCancellationHelpTextModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationHelpTextModel$$Parcelable(parcel);
        }

        @Override
        public BusCancellationHelpTextModel$$Parcelable[] newArray(int size) {
            return new BusCancellationHelpTextModel$$Parcelable[size];
        }
    };


    public BusCancellationHelpTextModel$$Parcelable(Parcel parcel) {
        // -1 means a null model; any other value leads to reading helpText and then viewType.
        busCancellationHelpTextModel$$0 = parcel.readInt() == -1 ? null : readBusCancellationHelpTextModel(parcel);
    }

    public BusCancellationHelpTextModel$$Parcelable(BusCancellationHelpTextModel busCancellationHelpTextModel$$0) {
        this.busCancellationHelpTextModel$$0 = busCancellationHelpTextModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A model with helpText "Call support" and viewType 2 is written as 1, the string, then 2;
        // a null model as -1 alone.
        if (busCancellationHelpTextModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusCancellationHelpTextModel(busCancellationHelpTextModel$$0, parcel, flags);
        }
    }

    private BusCancellationHelpTextModel readBusCancellationHelpTextModel(Parcel parcel) {
        BusCancellationHelpTextModel busCancellationHelpTextModel = new BusCancellationHelpTextModel();
        // The string must be read before the int to match writeBusCancellationHelpTextModel; a
        // null helpText round-trips as null.
        busCancellationHelpTextModel.helpText = parcel.readString();
        busCancellationHelpTextModel.viewType = parcel.readInt();
        return busCancellationHelpTextModel;
    }

    private void writeBusCancellationHelpTextModel(BusCancellationHelpTextModel busCancellationHelpTextModel, Parcel parcel, int flags) {
        parcel.writeString(busCancellationHelpTextModel.helpText);
        parcel.writeInt(busCancellationHelpTextModel.viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationHelpTextModel getParcel() {
        return busCancellationHelpTextModel$$0;
    }
}
