/*
 * Writes an OutstationV2TripDetailsBulletItemData into an Android Parcel and rebuilds it, for
 * Parceler. A presence marker (-1 for null, 1 otherwise) comes first, followed by the bullet
 * string, which is the only value the write and read methods move.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsBulletItemData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripDetailsBulletItemData> {

    /**
     * CREATOR is the factory Android looks up by name; createFromParcel defers to the reading
     * constructor.
     */
    public static final Parcelable.Creator<OutstationV2TripDetailsBulletItemData$$Parcelable> CREATOR = new Creator<OutstationV2TripDetailsBulletItemData$$Parcelable>() {
        @Override
        public OutstationV2TripDetailsBulletItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2TripDetailsBulletItemData$$Parcelable(parcel);
        }

        @Override
        public OutstationV2TripDetailsBulletItemData$$Parcelable[] newArray(int i) {
            return new OutstationV2TripDetailsBulletItemData$$Parcelable[i];
        }
    };
    private OutstationV2TripDetailsBulletItemData bulletItemData;

    public OutstationV2TripDetailsBulletItemData$$Parcelable(Parcel parcel) {
        // A -1 marker restores null; any other marker means one string follows.
        bulletItemData = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBulletItemData(parcel));
    }

    public OutstationV2TripDetailsBulletItemData$$Parcelable(OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData) {
        bulletItemData = outstationV2TripDetailsBulletItemData;
    }

    /**
     * Builds a new item and fills only bullet; getItemViewType needs no data because it returns a
     * constant.
     */
    private OutstationV2TripDetailsBulletItemData readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBulletItemData(Parcel parcel) {
        OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData;
        outstationV2TripDetailsBulletItemData = new OutstationV2TripDetailsBulletItemData();
        outstationV2TripDetailsBulletItemData.bullet = parcel.readString();
        return outstationV2TripDetailsBulletItemData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null item is written as -1 alone, so the reader does not expect a string after it.
        if (bulletItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBulletItemData(bulletItemData, parcel, flags);
        }
    }

    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBulletItemData(OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData, Parcel parcel, int flags) {
        // bullet may be null; Parcel.writeString accepts null and readString returns it as null.
        parcel.writeString(outstationV2TripDetailsBulletItemData.bullet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped item, either passed in or rebuilt from a parcel.
     */
    @Override
    public OutstationV2TripDetailsBulletItemData getParcel() {
        return bulletItemData;
    }
}
