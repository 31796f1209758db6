/*
 * Writes an OutstationV2TempSearchBoxData into an Android Parcel and rebuilds it, for Parceler.
 * writeToParcel puts a presence marker (-1 for null, 1 otherwise) before the fields, and the read
 * method takes the same four fields back in the same order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TempSearchBoxData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TempSearchBoxData> {

    /**
     * Android finds CREATOR by name to rebuild instances; createFromParcel delegates to the
     * reading constructor.
     */
    public static final Parcelable.Creator<OutstationV2TempSearchBoxData$$Parcelable> CREATOR = new Creator<OutstationV2TempSearchBoxData$$Parcelable>() {
        @Override
        public OutstationV2TempSearchBoxData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2TempSearchBoxData$$Parcelable(parcel);
        }

        @Override
        public OutstationV2TempSearchBoxData$$Parcelable[] newArray(int i) {
            return new OutstationV2TempSearchBoxData$$Parcelable[i];
        }
    };
    private OutstationV2TempSearchBoxData tempSearchBoxData;

    /**
     * A -1 marker restores null; any other value means the four fields follow.
     */
    public OutstationV2TempSearchBoxData$$Parcelable(Parcel parcel) {
        tempSearchBoxData = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2TempSearchBoxData(parcel));
    }

    public OutstationV2TempSearchBoxData$$Parcelable(OutstationV2TempSearchBoxData outstationV2TempSearchBoxData) {
        tempSearchBoxData = outstationV2TempSearchBoxData;
    }

    /**
     * Reads longitude before latitude, then city name and pickup location, the same order the
     * write method uses; reordering only one side would swap the two coordinates.
     */
    private OutstationV2TempSearchBoxData readcom_valvaro_outstationv2_mvp_model_OutstationV2TempSearchBoxData(Parcel parcel) {
        OutstationV2TempSearchBoxData outstationV2TempSearchBoxData;
        outstationV2TempSearchBoxData = new OutstationV2TempSearchBoxData();
        outstationV2TempSearchBoxData.tempLongitude = parcel.readDouble();
        outstationV2TempSearchBoxData.tempLatitude = parcel.readDouble();
        outstationV2TempSearchBoxData.tempCityName = parcel.readString();
        outstationV2TempSearchBoxData.tempPickupLocation = parcel.readString();
        return outstationV2TempSearchBoxData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null value is written as the -1 marker alone, with no fields after it.
        if (tempSearchBoxData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2TempSearchBoxData(tempSearchBoxData, parcel, flags);
        }
    }

    /**
     * The strings may be null; Parcel.writeString accepts null and readString gives it back as
     * null.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2TempSearchBoxData(OutstationV2TempSearchBoxData outstationV2TempSearchBoxData, Parcel parcel, int flags) {
        parcel.writeDouble(outstationV2TempSearchBoxData.tempLongitude);
        parcel.writeDouble(outstationV2TempSearchBoxData.tempLatitude);
        parcel.writeString(outstationV2TempSearchBoxData.tempCityName);
        parcel.writeString(outstationV2TempSearchBoxData.tempPickupLocation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, either passed in or rebuilt from a parcel.
     */
    @Override
    public OutstationV2TempSearchBoxData getParcel() {
        return tempSearchBoxData;
    }
}
