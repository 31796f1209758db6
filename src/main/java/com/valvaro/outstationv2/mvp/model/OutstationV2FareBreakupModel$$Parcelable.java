/*
 * Moves an OutstationV2FareBreakupModel through an Android Parcel by flattening its list of
 * OutstationV2TripDetailsBaseSectionData entries. The stream holds an outer null marker, then the
 * list size (or -1 for a null list), then for each entry a marker followed by its four fields if
 * it is present. The Parcel constructor rebuilds the model with the read helpers in the same
 * order, so the write and read sides must change together.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2FareBreakupModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel>
{

    public OutstationV2FareBreakupModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel outstationv2FareBreakupModel$$9)
    {
        model = outstationv2FareBreakupModel$$9;
    }

    public com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel getParcel() {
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
            writeOutstationV2FareBreakupModel(model, parcel, flags);
        }
    }

    /**
     * A null list is written as size -1 and an empty list as size 0, so the reader can tell them
     * apart. For example, the list [a, null] becomes 2, 1, a's four fields, -1.
     */
    private void writeOutstationV2FareBreakupModel(com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel outstationv2FareBreakupModel, android.os.Parcel parcel, int flags)
    {
        if (outstationv2FareBreakupModel.dataList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(outstationv2FareBreakupModel.dataList.size());
            java.util.Iterator<OutstationV2TripDetailsBaseSectionData> dataList_iterator = outstationv2FareBreakupModel.dataList.iterator();
            while (dataList_iterator.hasNext()) {
                OutstationV2TripDetailsBaseSectionData data = dataList_iterator.next();
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeOutstationV2TripDetailsBaseSectionData(data, parcel, flags);
                }
            }
        }
    }

    /**
     * The order is helptext, viewType, title, isCollapsible. isCollapsible is an int field and
     * goes out with writeInt like viewType.
     */
    private void writeOutstationV2TripDetailsBaseSectionData(OutstationV2TripDetailsBaseSectionData outstationv2TripDetailsBaseSectionData, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(outstationv2TripDetailsBaseSectionData.helptext);
        parcel.writeInt(outstationv2TripDetailsBaseSectionData.viewType);
        parcel.writeString(outstationv2TripDetailsBaseSectionData.title);
        parcel.writeInt(outstationv2TripDetailsBaseSectionData.isCollapsible);
    }

    /**
     * Android finds this static CREATOR field by name when it unmarshals the object.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<OutstationV2FareBreakupModel$$Parcelable>
    {

        @Override
        public OutstationV2FareBreakupModel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new OutstationV2FareBreakupModel$$Parcelable(parcel);
        }

        @Override
        public OutstationV2FareBreakupModel$$Parcelable[] newArray(int size)
        {
            return new OutstationV2FareBreakupModel$$Parcelable[size];
        }
    }

    /**
     * The wrapped model; it may be null.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel model;

    public OutstationV2FareBreakupModel$$Parcelable(android.os.Parcel parcel)
    {
        if (parcel.readInt() == -1) {
            model = null;
        } else {
            model = readOutstationV2FareBreakupModel(parcel);
        }
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel readOutstationV2FareBreakupModel(android.os.Parcel parcel)
    {
        java.util.List<OutstationV2TripDetailsBaseSectionData> list;
        com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel outstationv2FareBreakupModel = new com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel();

        // A negative size restores a null list, 0 gives an empty ArrayList, and a size of n reads
        // n marked entries.
        int list_size = parcel.readInt();
        if (list_size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<OutstationV2TripDetailsBaseSectionData>();
            for (int list_i = 0; list_i < list_size; list_i++) {
                // Each entry's marker is read first. A -1 adds a null slot, so list positions
                // match those before writing.
                list.add(parcel.readInt() == -1 ? null : readOutstationV2TripDetailsBaseSectionData(parcel));
            }
        }
        outstationv2FareBreakupModel.dataList = list;
        return outstationv2FareBreakupModel;
    }

    /**
     * Reads the four fields in the order writeOutstationV2TripDetailsBaseSectionData wrote them.
     */
    private OutstationV2TripDetailsBaseSectionData readOutstationV2TripDetailsBaseSectionData(android.os.Parcel parcel)
    {
        OutstationV2TripDetailsBaseSectionData outstationv2TripDetailsBaseSectionData = new OutstationV2TripDetailsBaseSectionData();
        outstationv2TripDetailsBaseSectionData.helptext = parcel.readString();
        outstationv2TripDetailsBaseSectionData.viewType = parcel.readInt();
        outstationv2TripDetailsBaseSectionData.title = parcel.readString();
        outstationv2TripDetailsBaseSectionData.isCollapsible = parcel.readInt();
        return outstationv2TripDetailsBaseSectionData;
    }
}
