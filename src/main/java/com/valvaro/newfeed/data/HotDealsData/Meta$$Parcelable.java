/*
 * Wraps a Meta so it can be written to and rebuilt from a Parcel. It writes a presence marker and
 * then each of the three Integer fields as a marker plus a value. The Parcel constructor reached
 * through CREATOR reads them back. Since the parcel holds no field names, writeMeta and readMeta
 * must keep the order storeCardPosition, totalCount, categoryCardPosition.
 */
package com.valvaro.newfeed.data.HotDealsData;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Meta$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.HotDealsData.Meta> {

    private com.valvaro.newfeed.data.HotDealsData.Meta meta;

    public Meta$$Parcelable(com.valvaro.newfeed.data.HotDealsData.Meta meta) {
        this.meta = meta;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (meta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(meta, parcel, flags);
        }
    }

    private void writeMeta(com.valvaro.newfeed.data.HotDealsData.Meta source, android.os.Parcel parcel, int flags) {
        // Each Integer is written as -1 when null, or as 1 followed by its value. For example, a
        // totalCount of 25 writes 1, 25. Unboxing happens only in the non-null branch.
        if (source.storeCardPosition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.storeCardPosition);
        }
        if (source.totalCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.totalCount);
        }
        if (source.categoryCardPosition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.categoryCardPosition);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.newfeed.data.HotDealsData.Meta getParcel() {
        return meta;
    }

    /**
     * Android finds this static CREATOR by name to rebuild a Meta$$Parcelable, and newArray only
     * sizes a typed array.
     */
    public static final android.os.Parcelable.Creator<com.valvaro.newfeed.data.HotDealsData.Meta$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.newfeed.data.HotDealsData.Meta$$Parcelable>() {
        @Override
        public com.valvaro.newfeed.data.HotDealsData.Meta$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.newfeed.data.HotDealsData.Meta$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.newfeed.data.HotDealsData.Meta$$Parcelable[] newArray(int size) {
            return new com.valvaro.newfeed.data.HotDealsData.Meta$$Parcelable[size];
        }
    };

    public Meta$$Parcelable(android.os.Parcel parcel) {
        // The first int is the object marker from writeToParcel, and -1 means the whole Meta was
        // null.
        meta = parcel.readInt() == -1 ? null : readMeta(parcel);
    }

    private com.valvaro.newfeed.data.HotDealsData.Meta readMeta(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.HotDealsData.Meta result = new com.valvaro.newfeed.data.HotDealsData.Meta();
        // The marker is read first, so a stored -1 gives null without reading a value. A stored
        // value may itself be negative, because only the marker is compared.
        result.storeCardPosition = parcel.readInt() < 0 ? null : parcel.readInt();
        result.totalCount = parcel.readInt() < 0 ? null : parcel.readInt();
        result.categoryCardPosition = parcel.readInt() < 0 ? null : parcel.readInt();
        return result;
    }
}
