/*
 * Wraps a CouponListData so it can travel in an Android Parcel. writeToParcel writes a marker (-1
 * for null, 1 otherwise) and then the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads the marker and the fields back in that same order, so both sides must
 * change together.
 */
package com.zalreto.ui.cabs.data;


import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponListData$$Parcelable implements Parcelable, ParcelWrapper<CouponListData> {
    private CouponListData data;
    /**
     * Android finds this public static field by its name CREATOR to rebuild the wrapper from a
     * Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<CouponListData$$Parcelable> {
        @Override
        public CouponListData$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponListData$$Parcelable(parcel);
        }

        @Override
        public CouponListData$$Parcelable[] newArray(int i) {
            return new CouponListData$$Parcelable[i];
        }
    }

    public CouponListData$$Parcelable(Parcel parcel) {
        // The marker is read first; -1 means a null object was written, so no field data follows
        // and data stays null.
        this.data = parcel.readInt() == -1 ? null : readFromParcel(parcel);
    }

    public CouponListData$$Parcelable(CouponListData dataToWrap) {
        this.data = dataToWrap;
    }

    @Override
    public CouponListData getParcel() {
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

    private void writeDataToParcel(CouponListData data, Parcel parcel, int flags) {
        boolean selected;
        if (data.selected) {
            selected = true;
        } else {
            selected = false;
        }
        // The flag travels as an int: true is 1 and false is 0.
        parcel.writeInt(!selected ? 0 : 1);
        parcel.writeInt(data.discount);
        parcel.writeString(data.code);
        parcel.writeString(data.description);
        parcel.writeString(data.expiry);
        parcel.writeString(data.terms);
        parcel.writeString(data.title);
        parcel.writeString(data.subtitle);
        // The enum travels as its constant name, and a null type is written as a null string.
        parcel.writeString(data.type == null ? null : data.type.name());
    }

    private CouponListData readFromParcel(Parcel parcel) {
        boolean selected = true;
        CouponListData data = new CouponListData();
        // Only an exact 1 reads as true; 0 or any other int gives false.
        if (parcel.readInt() != 1) {
            selected = false;
        }
        data.selected = selected;
        data.discount = parcel.readInt();
        data.code = parcel.readString();
        data.description = parcel.readString();
        data.expiry = parcel.readString();
        data.terms = parcel.readString();
        data.title = parcel.readString();
        data.subtitle = parcel.readString();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no ItemType constant.
        data.type = typeName == null ? null : (CouponListItem.ItemType) Enum.valueOf(CouponListItem.ItemType.class, typeName);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
