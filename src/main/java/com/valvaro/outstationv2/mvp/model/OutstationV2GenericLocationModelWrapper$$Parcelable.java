/*
 * Carries an OutstationV2GenericLocationModelWrapper, with its list of location entries, through
 * an Android Parcel. writeToParcel writes an outer null marker, then the list size or -1 for a
 * null list, then each entry behind its own marker. Entries use the same five-field layout as
 * OutstationV2GenericLocationModel$$Parcelable. Reading goes through the Parcel constructor,
 * readOutstationV2GenericLocationModelWrapper and readOutstationV2GenericLocationModel in that
 * same order. This class keeps its own copy of the entry layout, so any change to the location
 * fields must be made here as well as in the single-model class.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2GenericLocationModelWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper>
{

    public OutstationV2GenericLocationModelWrapper$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper outstationv2GenericLocationModelWrapper$$6)
    {
        // Holds the given wrapper, which may be null; writeToParcel records a null as the -1
        // marker.
        wrapper = outstationv2GenericLocationModelWrapper$$6;
    }

    /**
     * The outer marker comes first because the Parcel constructor reads it before anything else.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (wrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOutstationV2GenericLocationModelWrapper(wrapper, parcel, flags);
        }
    }

    /**
     * Writes the size before the entries so the reader knows how many to read. For example, two
     * cities with the second null give 2, 1, the first city's five fields, -1. A null list is
     * written as -1, distinct from an empty list's 0.
     */
    private void writeOutstationV2GenericLocationModelWrapper(com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper outstationv2GenericLocationModelWrapper, android.os.Parcel parcel, int flags)
    {
        if (outstationv2GenericLocationModelWrapper.locationModelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(outstationv2GenericLocationModelWrapper.locationModelList.size());
            java.util.Iterator<OutstationV2GenericLocationModel> locationModelList_iterator = outstationv2GenericLocationModelWrapper.locationModelList.iterator();
            while (locationModelList_iterator.hasNext()) {
                OutstationV2GenericLocationModel outstationv2GenericLocationModel = locationModelList_iterator.next();
                if (outstationv2GenericLocationModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeOutstationV2GenericLocationModel(outstationv2GenericLocationModel, parcel, flags);
                }
            }
        }
    }

    /**
     * Same order as the single-model class: cityName, latitude, cityId, pickUpLocation, longitude.
     * The reader below depends on it.
     */
    private void writeOutstationV2GenericLocationModel(com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel outstationv2GenericLocationModel, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(outstationv2GenericLocationModel.cityName);
        parcel.writeDouble(outstationv2GenericLocationModel.latitude);
        parcel.writeLong(outstationv2GenericLocationModel.cityId);
        parcel.writeString(outstationv2GenericLocationModel.pickUpLocation);
        parcel.writeDouble(outstationv2GenericLocationModel.longitude);
    }

    public int describeContents()
    {
        return 0;
    }

    public com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper getParcel()
    {
        return wrapper;
    }

    /**
     * Android finds this static CREATOR field by name when it unmarshals the object.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<OutstationV2GenericLocationModelWrapper$$Parcelable>
    {

        @Override
        public OutstationV2GenericLocationModelWrapper$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new OutstationV2GenericLocationModelWrapper$$Parcelable(parcel);
        }

        @Override
        public OutstationV2GenericLocationModelWrapper$$Parcelable[] newArray(int size)
        {
            return new OutstationV2GenericLocationModelWrapper$$Parcelable[size];
        }
    }

    /**
     * The wrapped model; a null value round-trips as null.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper wrapper;

    /**
     * A -1 gives a null wrapper; any other value means the list size follows.
     */
    public OutstationV2GenericLocationModelWrapper$$Parcelable(android.os.Parcel parcel)
    {
        if (parcel.readInt() == -1) {
            wrapper = null;
        } else {
            wrapper = readOutstationV2GenericLocationModelWrapper(parcel);
        }
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper readOutstationV2GenericLocationModelWrapper(android.os.Parcel parcel)
    {
        java.util.List<OutstationV2GenericLocationModel> list;
        com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper outstationv2GenericLocationModelWrapper = new com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper();
        // A negative count restores a null list rather than an empty one.
        int list_size = parcel.readInt();
        if (list_size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<OutstationV2GenericLocationModel>();
            for (int list_i = 0; list_i < list_size; list_i++) {
                // A -1 marker keeps a null entry in its slot, so list indices match those before
                // writing.
                list.add(parcel.readInt() == -1 ? null : readOutstationV2GenericLocationModel(parcel));
            }
        }
        outstationv2GenericLocationModelWrapper.locationModelList = list;
        return outstationv2GenericLocationModelWrapper;
    }

    /**
     * Reads the five fields in the order writeOutstationV2GenericLocationModel wrote them.
     */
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
