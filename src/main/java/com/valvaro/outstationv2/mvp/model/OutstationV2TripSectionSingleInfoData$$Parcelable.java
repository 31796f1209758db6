/*
 * Moves an OutstationV2TripSectionSingleInfoData across an Android Parcel under the Parceler
 * ParcelWrapper contract. writeToParcel writes a presence flag and then, through
 * writeSectionSingleInfoData, the item list, helptext, viewType, title and isCollapsible in a
 * fixed order. The Parcel constructor reads the flag and replays that same order in
 * readSectionSingleInfoData. The reader and the writer must stay in step value by value, because
 * Parcel values carry no names. Android rebuilds the wrapper through CREATOR, and getParcel hands
 * the model back.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OutstationV2TripSectionSingleInfoData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripSectionSingleInfoData> {
    private OutstationV2TripSectionSingleInfoData parcelData;

    public OutstationV2TripSectionSingleInfoData$$Parcelable(Parcel parcel) {
        // A leading -1 marks a model that was null when written; any other value means its fields
        // follow.
        parcelData = parcel.readInt() == -1 ? null : readSectionSingleInfoData(parcel);
    }

    public OutstationV2TripSectionSingleInfoData$$Parcelable(OutstationV2TripSectionSingleInfoData outstationV2TripSectionSingleInfoData) {
        parcelData = outstationV2TripSectionSingleInfoData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSectionSingleInfoData(parcelData, parcel, flags);
        }
    }

    private OutstationV2TripSectionSingleInfoData readSectionSingleInfoData(Parcel parcel) {
        OutstationV2TripSectionSingleInfoData outstationV2TripSectionSingleInfoData = new OutstationV2TripSectionSingleInfoData();
        // The count is the list size, or -1 when the list was null. A negative count leaves list
        // null rather than empty, so a null list and an empty list (count 0) stay distinct across
        // the round trip.
        int count = parcel.readInt();
        ArrayList<OutstationV2TripDetailsSingleInfoItemData> arrayList = null;
        if (count >= 0) {
            ArrayList<OutstationV2TripDetailsSingleInfoItemData> arrayList2 = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                // Each entry is preceded by its own presence flag, so a null element at index 2,
                // for example, comes back as null at index 2.
                arrayList2.add(parcel.readInt() == -1 ? null : readSingleInfoItemData(parcel));
            }
            arrayList = arrayList2;
        }
        outstationV2TripSectionSingleInfoData.list = arrayList;
        outstationV2TripSectionSingleInfoData.helptext = parcel.readString();
        outstationV2TripSectionSingleInfoData.viewType = parcel.readInt();
        outstationV2TripSectionSingleInfoData.title = parcel.readString();
        outstationV2TripSectionSingleInfoData.isCollapsible = parcel.readInt();
        return outstationV2TripSectionSingleInfoData;
    }

    private OutstationV2TripDetailsSingleInfoItemData readSingleInfoItemData(Parcel parcel) {
        return new OutstationV2TripDetailsSingleInfoItemData();
    }

    private void writeSectionSingleInfoData(OutstationV2TripSectionSingleInfoData outstationV2TripSectionSingleInfoData, Parcel parcel, int flags) {
        // This -1 is what the count >= 0 check in readSectionSingleInfoData relies on to restore a
        // null list.
        if (outstationV2TripSectionSingleInfoData.list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(outstationV2TripSectionSingleInfoData.list.size());
            for (OutstationV2TripDetailsSingleInfoItemData singleInfoItemData : outstationV2TripSectionSingleInfoData.list) {
                if (singleInfoItemData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSingleInfoItemData(singleInfoItemData, parcel, flags);
                }
            }
        }
        parcel.writeString(outstationV2TripSectionSingleInfoData.helptext);
        parcel.writeInt(outstationV2TripSectionSingleInfoData.viewType);
        parcel.writeString(outstationV2TripSectionSingleInfoData.title);
        parcel.writeInt(outstationV2TripSectionSingleInfoData.isCollapsible);
    }

    private void writeSingleInfoItemData(OutstationV2TripDetailsSingleInfoItemData singleInfoItemData, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public OutstationV2TripSectionSingleInfoData getParcel() {
        return parcelData;
    }

    /**
     * Android looks up the static CREATOR field when unparceling; createFromParcel and newArray
     * just delegate to the typed helpers below.
     */
    public static final class SectionSingleInfoDataCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public OutstationV2TripSectionSingleInfoData$$Parcelable parseParcel(Parcel parcel) {
            return new OutstationV2TripSectionSingleInfoData$$Parcelable(parcel);
        }

        public OutstationV2TripSectionSingleInfoData$$Parcelable[] createArray(int size) {
            return new OutstationV2TripSectionSingleInfoData$$Parcelable[size];
        }
    }

    public static final SectionSingleInfoDataCreator CREATOR = new SectionSingleInfoDataCreator();
}
