/*
 * Flattens one OutstationV2GenericLocationModel into an Android Parcel and rebuilds it. After an
 * outer null marker, the five fields go out as cityName string, latitude double, cityId long,
 * pickUpLocation string and longitude double. The Parcel constructor and
 * readOutstationV2GenericLocationModel read them back in that same order. The Parcel carries no
 * field names, so a change of order or type on one side breaks the other.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2GenericLocationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel>
{

    public OutstationV2GenericLocationModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel outstationv2GenericLocationModel$$0)
    {
        model = outstationv2GenericLocationModel$$0;
    }

    public com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel getParcel() {
        return model;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (model == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOutstationV2GenericLocationModel(model, parcel, flags);
        }
    }

    /**
     * This order, with latitude before cityId and longitude last, is the layout
     * readOutstationV2GenericLocationModel depends on. The primitive fields need no null markers.
     */
    private void writeOutstationV2GenericLocationModel(com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel outstationv2GenericLocationModel, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(outstationv2GenericLocationModel.cityName);
        parcel.writeDouble(outstationv2GenericLocationModel.latitude);
        parcel.writeLong(outstationv2GenericLocationModel.cityId);
        parcel.writeString(outstationv2GenericLocationModel.pickUpLocation);
        parcel.writeDouble(outstationv2GenericLocationModel.longitude);
    }

    /**
     * Android finds this static CREATOR field by name when it unmarshals the object.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<OutstationV2GenericLocationModel$$Parcelable>
    {

        @Override
        public OutstationV2GenericLocationModel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new OutstationV2GenericLocationModel$$Parcelable(parcel);
        }

        @Override
        public OutstationV2GenericLocationModel$$Parcelable[] newArray(int size)
        {
            return new OutstationV2GenericLocationModel$$Parcelable[size];
        }
    }

    /**
     * The wrapped model; it may be null.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel model;

    /**
     * A -1 marks a null model; any other value means the five fields follow.
     */
    public OutstationV2GenericLocationModel$$Parcelable(android.os.Parcel parcel)
    {
        if (parcel.readInt() == -1) {
            model = null;
        } else {
            model = readOutstationV2GenericLocationModel(parcel);
        }
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel readOutstationV2GenericLocationModel(android.os.Parcel parcel)
    {
        com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel outstationv2GenericLocationModel = new com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel();
        outstationv2GenericLocationModel.cityName = parcel.readString();
        outstationv2GenericLocationModel.latitude = parcel.readDouble();
        outstationv2GenericLocationModel.cityId = parcel.readLong();
        outstationv2GenericLocationModel.pickUpLocation = parcel.readString();
        outstationv2GenericLocationModel.longitude = parcel.readDouble();
        return outstationv2GenericLocationModel;
    }
}
