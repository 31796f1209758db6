/*
 * Lets an OutstationV2EmptyData cross an Android Parcel by writing a null marker and then its one
 * string, type, which the class inherits because it declares no fields of its own. writeToParcel
 * and writeOutstationV2EmptyData produce the stream. The Parcel constructor and
 * readOutstationV2EmptyData consume it in the same order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2EmptyData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData>
{

    public OutstationV2EmptyData$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData outstationv2EmptyData$$0)
    {
        data = outstationv2EmptyData$$0;
    }

    public com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData getParcel() {
        return data;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * A -1 marker stands for a null data object; 1 means the type string follows.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOutstationV2EmptyData(data, parcel, flags);
        }
    }

    private void writeOutstationV2EmptyData(com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData outstationv2EmptyData, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(outstationv2EmptyData.type);
    }

    /**
     * Android finds this static CREATOR field by name when it unmarshals the object.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<OutstationV2EmptyData$$Parcelable>
    {

        @Override
        public OutstationV2EmptyData$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new OutstationV2EmptyData$$Parcelable(parcel);
        }

        @Override
        public OutstationV2EmptyData$$Parcelable[] newArray(int size)
        {
            return new OutstationV2EmptyData$$Parcelable[size];
        }
    }

    /**
     * The wrapped object; it may be null.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData data;

    /**
     * Any marker other than -1 counts as present, so the type string is read next.
     */
    public OutstationV2EmptyData$$Parcelable(android.os.Parcel parcel)
    {
        if (parcel.readInt() == -1) {
            data = null;
        } else {
            data = readOutstationV2EmptyData(parcel);
        }
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData readOutstationV2EmptyData(android.os.Parcel parcel)
    {
        com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData outstationv2EmptyData = new com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData();
        // Only type is restored, since it is the sole value writeOutstationV2EmptyData writes.
        outstationv2EmptyData.type = parcel.readString();
        return outstationv2EmptyData;
    }
}
