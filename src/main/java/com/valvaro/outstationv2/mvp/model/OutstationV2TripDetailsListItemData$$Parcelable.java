/*
 * Writes an OutstationV2TripDetailsListItemData into an Android Parcel and rebuilds it, for
 * Parceler. A presence marker (-1 for null, 1 otherwise) comes first, then value and key as
 * strings, and the reader takes them in that order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsListItemData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripDetailsListItemData> {

    /**
     * Android finds CREATOR by name; createFromParcel defers to the reading constructor.
     */
    public static final Parcelable.Creator<OutstationV2TripDetailsListItemData$$Parcelable> CREATOR = new Creator<OutstationV2TripDetailsListItemData$$Parcelable>() {
        @Override
        public OutstationV2TripDetailsListItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2TripDetailsListItemData$$Parcelable(parcel);
        }

        @Override
        public OutstationV2TripDetailsListItemData$$Parcelable[] newArray(int i) {
            return new OutstationV2TripDetailsListItemData$$Parcelable[i];
        }
    };
    /**
     * The wrapped item; it may be null and is then written as a lone -1.
     */
    private OutstationV2TripDetailsListItemData listItemData;

    public OutstationV2TripDetailsListItemData$$Parcelable(Parcel parcel) {
        // A -1 marker restores null; any other marker means two strings follow.
        listItemData = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsListItemData(parcel));
    }

    public OutstationV2TripDetailsListItemData$$Parcelable(OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData) {
        listItemData = outstationV2TripDetailsListItemData;
    }

    /**
     * Value is read before key; both are strings, so flipping the order on only one side would
     * swap them without any error.
     */
    private OutstationV2TripDetailsListItemData readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsListItemData(Parcel parcel) {
        OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData;
        outstationV2TripDetailsListItemData = new OutstationV2TripDetailsListItemData();
        outstationV2TripDetailsListItemData.value = parcel.readString();
        outstationV2TripDetailsListItemData.key = parcel.readString();
        return outstationV2TripDetailsListItemData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: a null item writes -1, while an item with value "A" and key "B" writes 1, "A",
        // "B".
        if (listItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsListItemData(listItemData, parcel, flags);
        }
    }

    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsListItemData(OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData, Parcel parcel, int flags) {
        // Null strings are allowed, as Parcel.writeString accepts null.
        parcel.writeString(outstationV2TripDetailsListItemData.value);
        parcel.writeString(outstationV2TripDetailsListItemData.key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped item, either passed in or rebuilt.
     */
    @Override
    public OutstationV2TripDetailsListItemData getParcel() {
        return listItemData;
    }
}
