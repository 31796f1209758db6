/*
 * Moves a CouponListHeader through an Android Parcel. It writes a -1 marker for null or a 1
 * marker, then the expanded flag, title and type. The Parcel constructor reads them back in
 * exactly that order, so the write and read orders must stay in step.
 */
package com.zalreto.ui.cabs.data;


import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponListHeader$$Parcelable implements Parcelable, ParcelWrapper<CouponListHeader> {
    private CouponListHeader data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<CouponListHeader$$Parcelable> {
        @Override
        public CouponListHeader$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponListHeader$$Parcelable(parcel);
        }

        @Override
        public CouponListHeader$$Parcelable[] newArray(int i) {
            return new CouponListHeader$$Parcelable[i];
        }
    }

    public CouponListHeader$$Parcelable(Parcel parcel) {
        // Consuming the marker here leaves the parcel at the first field for readFromParcel; a -1
        // marker yields a null header.
        this.data = parcel.readInt() == -1 ? null : readFromParcel(parcel);
    }

    public CouponListHeader$$Parcelable(CouponListHeader dataToWrap) {
        this.data = dataToWrap;
    }

    @Override
    public CouponListHeader getParcel() {
        return this.data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.data == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDataToParcel(this.data, parcel, flags);
    }

    private void writeDataToParcel(CouponListHeader data, Parcel parcel, int flags) {
        boolean expanded;
        if (data.expanded) {
            expanded = true;
        } else {
            expanded = false;
        }
        // Stored as an int, 1 for expanded and 0 otherwise, since the wrapper has no direct
        // boolean write.
        parcel.writeInt(!expanded ? 0 : 1);
        parcel.writeString(data.title);
        parcel.writeString(data.type == null ? null : data.type.name());
    }

    private CouponListHeader readFromParcel(Parcel parcel) {
        boolean expanded = true;
        CouponListHeader data = new CouponListHeader();
        if (parcel.readInt() != 1) {
            // Any value other than 1, including a stray 0, reads back as collapsed.
            expanded = false;
        }
        data.expanded = expanded;
        data.title = parcel.readString();
        String typeName = parcel.readString();
        // A null string restores a null type. An unknown constant name makes Enum.valueOf throw
        // instead of returning null.
        data.type = typeName == null ? null : (CouponListItem.ItemType) Enum.valueOf(CouponListItem.ItemType.class, typeName);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
