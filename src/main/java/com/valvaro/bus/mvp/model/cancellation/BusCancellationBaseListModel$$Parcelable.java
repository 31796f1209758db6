/*
 * Wraps a BusCancellationBaseListModel so Android can carry it inside a Parcel, writing a presence
 * marker and then the viewType int, and rebuilding the model in that same order. writeToParcel
 * writes -1 for a null model, or 1 followed by the field. The Parcel constructor reads the marker
 * back and reads viewType only when the marker is not -1, so both sides must keep this layout in
 * step. CREATOR lets the platform build instances through that constructor, and getParcel hands
 * back the wrapped model.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationBaseListModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel> {

    private com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel busCancellationBaseListModel;

    public BusCancellationBaseListModel$$Parcelable(Parcel parcel) {
        // -1 marks a null model
        this.busCancellationBaseListModel = parcel.readInt() == -1 ?
                null : readBusCancellationBaseListModel(parcel);
    }

    public BusCancellationBaseListModel$$Parcelable(com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel model) {
        this.busCancellationBaseListModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (busCancellationBaseListModel == null) {
            parcel.writeInt(-1);
        } else {
            // Any marker other than -1 counts as present on read; 1 is the value written here.
            parcel.writeInt(1);
            writeBusCancellationBaseListModel(busCancellationBaseListModel, parcel, flags);
        }
    }

    private com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel readBusCancellationBaseListModel(Parcel parcel) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel model = new com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel();
        // Reads exactly one int to match the single writeInt in writeBusCancellationBaseListModel;
        // a new model field needs a read and a write at the same position on both sides.
        model.viewType = parcel.readInt();
        return model;
    }

    private void writeBusCancellationBaseListModel(com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel model, Parcel parcel, int flags) {
        parcel.writeInt(model.viewType);
    }

    @Override
    public int describeContents() {
        // Reports that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel getParcel() {
        return busCancellationBaseListModel;
    }

    public static final Parcelable.Creator<com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel$$Parcelable>() {
        @Override
        public BusCancellationBaseListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationBaseListModel$$Parcelable(parcel);
        }

        @Override
        public BusCancellationBaseListModel$$Parcelable[] newArray(int size) {
            return new BusCancellationBaseListModel$$Parcelable[size];
        }
    };
}
