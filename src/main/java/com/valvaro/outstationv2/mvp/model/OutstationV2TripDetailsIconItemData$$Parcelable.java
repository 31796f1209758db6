/*
 * Writes an OutstationV2TripDetailsIconItemData into an Android Parcel and rebuilds it, for
 * Parceler. A presence marker (-1 for null, 1 otherwise) precedes three strings, icon URL, value
 * and key, which are read back in the same order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsIconItemData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripDetailsIconItemData> {

    /**
     * Android finds CREATOR by name; createFromParcel defers to the reading constructor.
     */
    public static final Parcelable.Creator<OutstationV2TripDetailsIconItemData$$Parcelable> CREATOR = new Creator<OutstationV2TripDetailsIconItemData$$Parcelable>() {
        @Override
        public OutstationV2TripDetailsIconItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2TripDetailsIconItemData$$Parcelable(parcel);
        }

        @Override
        public OutstationV2TripDetailsIconItemData$$Parcelable[] newArray(int i) {
            return new OutstationV2TripDetailsIconItemData$$Parcelable[i];
        }
    };
    /**
     * The wrapped item, held by reference and not copied when built from an object.
     */
    private OutstationV2TripDetailsIconItemData iconItemData;

    public OutstationV2TripDetailsIconItemData$$Parcelable(Parcel parcel) {
        // A -1 marker restores null; any other marker means three strings follow.
        iconItemData = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsIconItemData(parcel));
    }

    public OutstationV2TripDetailsIconItemData$$Parcelable(OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData) {
        iconItemData = outstationV2TripDetailsIconItemData;
    }

    /**
     * All three fields are strings, so a mismatch between this order and the write order would
     * assign values to the wrong fields instead of failing; keep iconUrl, value and key in step.
     */
    private OutstationV2TripDetailsIconItemData readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsIconItemData(Parcel parcel) {
        OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData;
        outstationV2TripDetailsIconItemData = new OutstationV2TripDetailsIconItemData();
        outstationV2TripDetailsIconItemData.iconUrl = parcel.readString();
        outstationV2TripDetailsIconItemData.value = parcel.readString();
        outstationV2TripDetailsIconItemData.key = parcel.readString();
        return outstationV2TripDetailsIconItemData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null item writes just -1, while a present one writes 1 and then the three strings.
        if (iconItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsIconItemData(iconItemData, parcel, flags);
        }
    }

    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsIconItemData(OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData, Parcel parcel, int flags) {
        // Any of the strings may be null, since Parcel.writeString accepts null.
        parcel.writeString(outstationV2TripDetailsIconItemData.iconUrl);
        parcel.writeString(outstationV2TripDetailsIconItemData.value);
        parcel.writeString(outstationV2TripDetailsIconItemData.key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped item, either passed in or rebuilt.
     */
    @Override
    public OutstationV2TripDetailsIconItemData getParcel() {
        return iconItemData;
    }
}
