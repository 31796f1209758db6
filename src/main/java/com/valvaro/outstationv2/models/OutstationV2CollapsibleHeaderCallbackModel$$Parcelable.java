/*
 * Wraps an OutstationV2CollapsibleHeaderCallbackModel so it can travel in an Android Parcel,
 * writing and reading its fields by hand. writeToParcel first writes an int marker, -1 for a null
 * model and 1 otherwise, and then the three fields. The Parcel constructor, reached through
 * CREATOR, reads the marker and, unless it is -1, rebuilds the model in the same order. getParcel
 * hands the model back to Parceler callers.
 */
package com.valvaro.outstationv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2CollapsibleHeaderCallbackModel$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2CollapsibleHeaderCallbackModel> {

    private OutstationV2CollapsibleHeaderCallbackModel outstationV2CollapsibleHeaderCallbackModel;

    @SuppressWarnings("unused")
    public static final CallbackModelCreator CREATOR = new CallbackModelCreator();

    public OutstationV2CollapsibleHeaderCallbackModel$$Parcelable(Parcel parcel) {
        outstationV2CollapsibleHeaderCallbackModel = parcel.readInt() == -1 ?
                null : readcom_valvaro_outstationv2_models_OutstationV2CollapsibleHeaderCallbackModel(parcel);
    }

    public OutstationV2CollapsibleHeaderCallbackModel$$Parcelable(OutstationV2CollapsibleHeaderCallbackModel model) {
        outstationV2CollapsibleHeaderCallbackModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (outstationV2CollapsibleHeaderCallbackModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_models_OutstationV2CollapsibleHeaderCallbackModel(outstationV2CollapsibleHeaderCallbackModel, parcel, flags);
        }

    }

    private OutstationV2CollapsibleHeaderCallbackModel readcom_valvaro_outstationv2_models_OutstationV2CollapsibleHeaderCallbackModel(Parcel parcel) {
        OutstationV2CollapsibleHeaderCallbackModel model;
        model = new OutstationV2CollapsibleHeaderCallbackModel();
        // Any value other than 1 reads back as false, matching the 1/0 written for isCollapsed.
        model.isCollapsed = parcel.readInt() == 1;
        model.adapterItemPosition = parcel.readInt();
        model.sectionPosition = parcel.readInt();
        return model;
    }

    private void writecom_valvaro_outstationv2_models_OutstationV2CollapsibleHeaderCallbackModel(OutstationV2CollapsibleHeaderCallbackModel model, Parcel parcel, int parcelableFlags) {
        // Field order here must match the reads: a collapsed header at adapter position 3 in
        // section 1 puts 1, 1, 3, 1 into the parcel, counting the marker.
        parcel.writeInt(model.isCollapsed ? 1 : 0);
        parcel.writeInt(model.adapterItemPosition);
        parcel.writeInt(model.sectionPosition);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds only ints, no file descriptors.
        return 0;
    }

    @Override
    public OutstationV2CollapsibleHeaderCallbackModel getParcel() {
        return outstationV2CollapsibleHeaderCallbackModel;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper and newArray to size arrays of it.
     */
    public static final class CallbackModelCreator implements Parcelable.Creator<OutstationV2CollapsibleHeaderCallbackModel$$Parcelable> {
        @Override
        public OutstationV2CollapsibleHeaderCallbackModel$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2CollapsibleHeaderCallbackModel$$Parcelable(parcel);
        }

        @Override
        public OutstationV2CollapsibleHeaderCallbackModel$$Parcelable[] newArray(int size) {
            return new OutstationV2CollapsibleHeaderCallbackModel$$Parcelable[size];
        }
    }
}
