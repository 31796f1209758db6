/*
 * Wraps an OutstationV2TripDetailsSingleInfoItemData for an Android Parcel. The wrapped type has
 * no fields, so the parcel holds only a presence marker. writeToParcel writes -1 for null or 1
 * otherwise. The Parcel constructor, reached through CREATOR, turns any marker other than -1 into
 * a fresh empty instance.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsSingleInfoItemData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData> {
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData singleInfoItemData;

    public OutstationV2TripDetailsSingleInfoItemData$$Parcelable(Parcel parcel) {
        // Only the marker is read. On anything other than -1 a new instance is built, so the
        // reader gets a new object rather than the one that was written.
        singleInfoItemData = ((parcel.readInt() == -1) ? null : readSingleInfoItemData(parcel));
    }

    public OutstationV2TripDetailsSingleInfoItemData$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData data) {
        singleInfoItemData = data;
    }

    /**
     * Reads nothing from the parcel, since the wrapped class declares no fields.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData readSingleInfoItemData(Parcel parcel) {
        return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (singleInfoItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSingleInfoItemData(singleInfoItemData, parcel, flags);
        }
    }

    /**
     * Writes nothing after the marker, which keeps it in step with readSingleInfoItemData, which
     * reads nothing.
     */
    private void writeSingleInfoItemData(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData data, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when a null instance was written; otherwise returns the empty instance held
     * since construction.
     */
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData getParcel() {
        return singleInfoItemData;
    }

    /**
     * Android needs this public static CREATOR to recreate the wrapper from a Parcel.
     */
    public static final com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable.SingleInfoItemDataParcelableCreator CREATOR = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable.SingleInfoItemDataParcelableCreator();
    public static final class SingleInfoItemDataParcelableCreator implements Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable> {

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable[] newArray(int size) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleInfoItemData$$Parcelable[size];
        }
    }
}
