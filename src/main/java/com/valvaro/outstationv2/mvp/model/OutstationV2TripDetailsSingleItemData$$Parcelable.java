/*
 * Lets an OutstationV2TripDetailsSingleItemData travel through an Android Parcel. The type has no
 * fields to copy, so only presence is recorded. writeToParcel writes -1 for null and 1 otherwise.
 * The Parcel constructor, reached through CREATOR, maps any other marker to a newly built empty
 * object.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsSingleItemData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData> {
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData singleItemData;

    public OutstationV2TripDetailsSingleItemData$$Parcelable(Parcel parcel) {
        // The marker is the only value read. A non-null read always gives a new instance, never
        // the one that was written.
        singleItemData = ((parcel.readInt() == -1) ? null : readSingleItemData(parcel));
    }

    public OutstationV2TripDetailsSingleItemData$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData data) {
        singleItemData = data;
    }

    /**
     * Reads no data, because the class has no state to restore.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData readSingleItemData(Parcel parcel) {
        return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (singleItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSingleItemData(singleItemData, parcel, flags);
        }
    }

    /**
     * Writes nothing beyond the marker. Adding a field to the class needs matching write and read
     * lines here and in readSingleItemData.
     */
    private void writeSingleItemData(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData data, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if the marker was -1; otherwise returns the wrapped instance.
     */
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData getParcel() {
        return singleItemData;
    }

    /**
     * Public static CREATOR that Android uses to rebuild this wrapper.
     */
    public static final com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable.SingleItemDataParcelableCreator CREATOR = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable.SingleItemDataParcelableCreator();
    public static final class SingleItemDataParcelableCreator implements Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable> {

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable[] newArray(int size) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsSingleItemData$$Parcelable[size];
        }
    }
}
