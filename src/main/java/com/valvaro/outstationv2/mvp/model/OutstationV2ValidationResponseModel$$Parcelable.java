/*
 * Wraps an OutstationV2ValidationResponseModel for Android Parcel transport under the Parceler
 * ParcelWrapper contract. writeToParcel emits a presence flag, then writeValidationResponseModel
 * writes isValid followed by message. The Parcel constructor checks the flag, and
 * readValidationResponseModel reads the same two values in the same order. CREATOR rebuilds the
 * wrapper from a Parcel, and getParcel returns the model inside it.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ValidationResponseModel$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2ValidationResponseModel> {
    private OutstationV2ValidationResponseModel parcelData;

    public OutstationV2ValidationResponseModel$$Parcelable(Parcel parcel) {
        // A -1 flag restores a null model; the write side emits 1 when a model is present.
        parcelData = parcel.readInt() == -1 ? null : readValidationResponseModel(parcel);
    }

    public OutstationV2ValidationResponseModel$$Parcelable(OutstationV2ValidationResponseModel outstationV2ValidationResponseModel) {
        parcelData = outstationV2ValidationResponseModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeValidationResponseModel(parcelData, parcel, flags);
        }
    }

    private OutstationV2ValidationResponseModel readValidationResponseModel(Parcel parcel) {
        OutstationV2ValidationResponseModel outstationV2ValidationResponseModel = new OutstationV2ValidationResponseModel();
        // isValid travels as an int, written as 1 for true and 0 for false. Any value other than 1
        // reads back as false.
        outstationV2ValidationResponseModel.isValid = parcel.readInt() == 1;
        outstationV2ValidationResponseModel.message = parcel.readString();
        return outstationV2ValidationResponseModel;
    }

    private void writeValidationResponseModel(OutstationV2ValidationResponseModel outstationV2ValidationResponseModel, Parcel parcel, int flags) {
        parcel.writeInt(outstationV2ValidationResponseModel.isValid ? 1 : 0);
        parcel.writeString(outstationV2ValidationResponseModel.message);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so 0 is reported.
        return 0;
    }

    @Override
    public OutstationV2ValidationResponseModel getParcel() {
        return parcelData;
    }

    /**
     * Android finds this through the static CREATOR field; both Creator methods delegate to typed
     * helpers that build a wrapper or an array of wrappers.
     */
    public static final class ValidationResponseModelCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public OutstationV2ValidationResponseModel$$Parcelable parseParcel(Parcel parcel) {
            return new OutstationV2ValidationResponseModel$$Parcelable(parcel);
        }

        public OutstationV2ValidationResponseModel$$Parcelable[] createArray(int size) {
            return new OutstationV2ValidationResponseModel$$Parcelable[size];
        }
    }

    public static final ValidationResponseModelCreator CREATOR = new ValidationResponseModelCreator();
}
