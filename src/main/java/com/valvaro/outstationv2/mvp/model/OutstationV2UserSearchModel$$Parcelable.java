/*
 * Carries an OutstationV2UserSearchModel through an Android Parcel under the Parceler
 * ParcelWrapper contract. writeToParcel puts down a presence flag, then writeUserSearchModel
 * writes the thirteen model fields in one fixed order. The Parcel constructor reads the flag, and
 * readUserSearchModel reads the fields back in that same order. Parcel values are positional, so
 * swapping two writes without swapping the matching reads would, for example, load a latitude
 * double into a longitude field without any error. getParcel returns the wrapped model, and
 * CREATOR builds wrappers for Android.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class OutstationV2UserSearchModel$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2UserSearchModel> {
    private OutstationV2UserSearchModel parcelData;

    public OutstationV2UserSearchModel$$Parcelable(Parcel parcel) {
        // -1 means the model was null when written, and parcelData stays null.
        parcelData = parcel.readInt() == -1 ? null : readUserSearchModel(parcel);
    }

    public OutstationV2UserSearchModel$$Parcelable(OutstationV2UserSearchModel outstationV2UserSearchModel) {
        parcelData = outstationV2UserSearchModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserSearchModel(parcelData, parcel, flags);
        }
    }

    private OutstationV2UserSearchModel readUserSearchModel(Parcel parcel) {
        OutstationV2UserSearchModel outstationV2UserSearchModel = new OutstationV2UserSearchModel();
        // Dates travel as Java-serialized objects, so a null Date is written and read back as
        // null. The cast depends on the writer having put a Date in this slot.
        outstationV2UserSearchModel.returnDateTime = (Date) parcel.readSerializable();
        outstationV2UserSearchModel.sourceCityLatitude = parcel.readDouble();
        outstationV2UserSearchModel.sourceCityName = parcel.readString();
        outstationV2UserSearchModel.sourcePickupLocation = parcel.readString();
        outstationV2UserSearchModel.departDateTime = (Date) parcel.readSerializable();
        // The boolean is stored as an int, 1 for true and 0 for false; only 1 reads back as true.
        outstationV2UserSearchModel.isReturnDatePresent = parcel.readInt() == 1;
        outstationV2UserSearchModel.price = parcel.readString();
        outstationV2UserSearchModel.sourceCityLongitude = parcel.readDouble();
        outstationV2UserSearchModel.destinationCityId = parcel.readLong();
        outstationV2UserSearchModel.destinationCityName = parcel.readString();
        outstationV2UserSearchModel.destinationCityLatitude = parcel.readDouble();
        outstationV2UserSearchModel.sourceCityId = parcel.readLong();
        outstationV2UserSearchModel.destinationCityLongitude = parcel.readDouble();
        return outstationV2UserSearchModel;
    }

    private void writeUserSearchModel(OutstationV2UserSearchModel outstationV2UserSearchModel, Parcel parcel, int flags) {
        parcel.writeSerializable(outstationV2UserSearchModel.returnDateTime);
        parcel.writeDouble(outstationV2UserSearchModel.sourceCityLatitude);
        parcel.writeString(outstationV2UserSearchModel.sourceCityName);
        parcel.writeString(outstationV2UserSearchModel.sourcePickupLocation);
        parcel.writeSerializable(outstationV2UserSearchModel.departDateTime);
        parcel.writeInt(outstationV2UserSearchModel.isReturnDatePresent ? 1 : 0);
        parcel.writeString(outstationV2UserSearchModel.price);
        parcel.writeDouble(outstationV2UserSearchModel.sourceCityLongitude);
        parcel.writeLong(outstationV2UserSearchModel.destinationCityId);
        parcel.writeString(outstationV2UserSearchModel.destinationCityName);
        parcel.writeDouble(outstationV2UserSearchModel.destinationCityLatitude);
        parcel.writeLong(outstationV2UserSearchModel.sourceCityId);
        parcel.writeDouble(outstationV2UserSearchModel.destinationCityLongitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public OutstationV2UserSearchModel getParcel() {
        return parcelData;
    }

    /**
     * Android finds this through the static CREATOR field; createFromParcel builds a wrapper that
     * reads the flag and fields, and newArray sizes a typed array.
     */
    public static final class UserSearchModelCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public OutstationV2UserSearchModel$$Parcelable parseParcel(Parcel parcel) {
            return new OutstationV2UserSearchModel$$Parcelable(parcel);
        }

        public OutstationV2UserSearchModel$$Parcelable[] createArray(int size) {
            return new OutstationV2UserSearchModel$$Parcelable[size];
        }
    }

    public static final UserSearchModelCreator CREATOR = new UserSearchModelCreator();
}
