/*
 * Carries an OutstationV2TripDetailsMetaDataItem across an Android Parcel. writeToParcel writes a
 * presence marker and then the four string fields. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order. A null item round-trips as null, and getParcel
 * returns the restored object to Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsMetaDataItem$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem> {
    /**
     * Set by one of the two constructors and never reassigned afterwards, so getParcel returns
     * exactly what was passed in or read.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem metaDataItem;

    public OutstationV2TripDetailsMetaDataItem$$Parcelable(Parcel parcel) {
        // Reads the presence marker that writeToParcel writes first. A value of -1 means null; any
        // other value means the four strings follow.
        metaDataItem = ((parcel.readInt() == -1) ? null : readMetaDataItem(parcel));
    }

    public OutstationV2TripDetailsMetaDataItem$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item) {
        metaDataItem = item;
    }

    /**
     * Fields are read in the order chargeType, type, value, key, which must match
     * writeMetaDataItem exactly. If two lines were swapped, one string would silently land in
     * another field.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem readMetaDataItem(Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem();
        item.chargeType = parcel.readString();
        item.type = parcel.readString();
        item.value = parcel.readString();
        item.key = parcel.readString();
        return item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker goes first so the reader knows whether any fields follow. A null item takes
        // up one int.
        if (metaDataItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMetaDataItem(metaDataItem, parcel, flags);
        }
    }

    private void writeMetaDataItem(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item, Parcel parcel, int flags) {
        parcel.writeString(item.chargeType);
        parcel.writeString(item.type);
        parcel.writeString(item.value);
        parcel.writeString(item.key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem getParcel() {
        return metaDataItem;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable.MetaDataItemParcelableCreator CREATOR = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable.MetaDataItemParcelableCreator();
    public static final class MetaDataItemParcelableCreator implements Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable> {

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable[] newArray(int size) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem$$Parcelable[size];
        }
    }
}
