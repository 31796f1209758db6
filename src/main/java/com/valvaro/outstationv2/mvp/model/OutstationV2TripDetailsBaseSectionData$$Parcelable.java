/*
 * Writes an OutstationV2TripDetailsBaseSectionData into an Android Parcel and rebuilds it, for
 * Parceler. After a presence marker (-1 for null, 1 otherwise) it writes the help text, view type,
 * title and collapsible flag, and the reader takes them back in that order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsBaseSectionData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripDetailsBaseSectionData> {

    /**
     * CREATOR is the factory Android looks up by name; it defers to the reading constructor.
     */
    public static final Parcelable.Creator<OutstationV2TripDetailsBaseSectionData$$Parcelable> CREATOR = new Creator<OutstationV2TripDetailsBaseSectionData$$Parcelable>() {
        @Override
        public OutstationV2TripDetailsBaseSectionData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2TripDetailsBaseSectionData$$Parcelable(parcel);
        }

        @Override
        public OutstationV2TripDetailsBaseSectionData$$Parcelable[] newArray(int i) {
            return new OutstationV2TripDetailsBaseSectionData$$Parcelable[i];
        }
    };
    private OutstationV2TripDetailsBaseSectionData baseSectionData;

    public OutstationV2TripDetailsBaseSectionData$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker makes the reader consume the four fields.
        baseSectionData = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBaseSectionData(parcel));
    }

    public OutstationV2TripDetailsBaseSectionData$$Parcelable(OutstationV2TripDetailsBaseSectionData outstationV2TripDetailsBaseSectionData) {
        baseSectionData = outstationV2TripDetailsBaseSectionData;
    }

    /**
     * The order must match the write method: help text, view type, title, collapsible flag.
     */
    private OutstationV2TripDetailsBaseSectionData readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBaseSectionData(Parcel parcel) {
        OutstationV2TripDetailsBaseSectionData outstationV2TripDetailsBaseSectionData;
        outstationV2TripDetailsBaseSectionData = new OutstationV2TripDetailsBaseSectionData();
        outstationV2TripDetailsBaseSectionData.helptext = parcel.readString();
        outstationV2TripDetailsBaseSectionData.viewType = parcel.readInt();
        outstationV2TripDetailsBaseSectionData.title = parcel.readString();
        // isCollapsible is an int in the model, so it travels as a full int rather than a boolean,
        // and any value, not just 0 or 1, survives the trip.
        outstationV2TripDetailsBaseSectionData.isCollapsible = parcel.readInt();
        return outstationV2TripDetailsBaseSectionData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: a null section writes just -1, while a present one writes 1 followed by its
        // four fields.
        if (baseSectionData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBaseSectionData(baseSectionData, parcel, flags);
        }
    }

    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsBaseSectionData(OutstationV2TripDetailsBaseSectionData outstationV2TripDetailsBaseSectionData, Parcel parcel, int flags) {
        // A null help text or title is allowed, as Parcel.writeString accepts null.
        parcel.writeString(outstationV2TripDetailsBaseSectionData.helptext);
        parcel.writeInt(outstationV2TripDetailsBaseSectionData.viewType);
        parcel.writeString(outstationV2TripDetailsBaseSectionData.title);
        parcel.writeInt(outstationV2TripDetailsBaseSectionData.isCollapsible);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped section, either passed in or rebuilt.
     */
    @Override
    public OutstationV2TripDetailsBaseSectionData getParcel() {
        return baseSectionData;
    }
}
