/*
 * Carries an OutstationV2ListingSortRequestModel through an Android Parcel. It writes a presence
 * marker followed by two ints, sortingType then sortingSelectedId. The parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingSortRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel>
{

    /**
     * The wrapped request; null is encoded as a lone -1 with no fields after it.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel requestModel;

    /**
     * The marker must be consumed first; any value other than -1 means the two ints follow.
     */
    public OutstationV2ListingSortRequestModel$$Parcelable(android.os.Parcel parcel) {
        if (parcel .readInt() == -1) {
            requestModel = null;
        } else {
            requestModel = readOutstationV2ListingSortRequestModel(parcel);
        }
    }

    public OutstationV2ListingSortRequestModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel model) {
        requestModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (requestModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeOutstationV2ListingSortRequestModel(requestModel, parcel, flags);
        }
    }

    /**
     * Both fields are plain ints, so swapping these two reads would not fail; it would just
     * exchange type and selected id.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel readOutstationV2ListingSortRequestModel(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel model;
        model = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel();
        model .sortingType = parcel .readInt();
        model .sortingSelectedId = parcel .readInt();
        return model;
    }

    /**
     * The order must mirror readOutstationV2ListingSortRequestModel exactly.
     */
    private void writeOutstationV2ListingSortRequestModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel model, android.os.Parcel parcel, int flags) {
        parcel .writeInt(model .sortingType);
        parcel .writeInt(model .sortingSelectedId);
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel getParcel() {
        return requestModel;
    }

    /**
     * Android finds this field by name when it rebuilds the wrapper from a Parcel.
     */
    public final static OutstationV2ListingSortRequestModel$$Parcelable.Creator CREATOR = (new OutstationV2ListingSortRequestModel$$Parcelable.Creator());

    public static final class Creator
        implements android.os.Parcelable.Creator<OutstationV2ListingSortRequestModel$$Parcelable>
    {


        @Override
        public OutstationV2ListingSortRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new OutstationV2ListingSortRequestModel$$Parcelable(parcel);
        }

        @Override
        public OutstationV2ListingSortRequestModel$$Parcelable[] newArray(int size) {
            return new OutstationV2ListingSortRequestModel$$Parcelable[size] ;
        }

    }


}
