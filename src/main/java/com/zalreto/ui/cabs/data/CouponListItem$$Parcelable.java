/*
 * Moves a CouponListItem through an Android Parcel. After the null marker, the only state carried
 * is the item's type, as its enum constant name. Every other field of a rebuilt item is left as
 * the no-argument constructor sets it.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponListItem$$Parcelable implements Parcelable, ParcelWrapper<CouponListItem> {
    private CouponListItem data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<CouponListItem$$Parcelable> {
        @Override
        public CouponListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponListItem$$Parcelable(parcel);
        }

        @Override
        public CouponListItem$$Parcelable[] newArray(int i) {
            return new CouponListItem$$Parcelable[i];
        }
    }

    public CouponListItem$$Parcelable(Parcel parcel) {
        // A -1 marker means nothing else was written, so the type string is read only when the
        // marker is not -1.
        this.data = parcel.readInt() == -1 ? null : readFromParcel(parcel);
    }

    public CouponListItem$$Parcelable(CouponListItem dataToWrap) {
        this.data = dataToWrap;
    }

    @Override
    public CouponListItem getParcel() {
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

    private void writeDataToParcel(CouponListItem data, Parcel parcel, int flags) {
        // Only the type is written, so the Parcel round trip drops any other field of the item.
        parcel.writeString(data.type == null ? null : data.type.name());
    }

    private CouponListItem readFromParcel(Parcel parcel) {
        CouponListItem data = new CouponListItem();
        String type_name = parcel.readString();
        // A null name restores a null type. A name with no matching ItemType constant throws
        // IllegalArgumentException.
        data.type = type_name == null ? null : (CouponListItem.ItemType) Enum.valueOf(CouponListItem.ItemType.class, type_name);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
