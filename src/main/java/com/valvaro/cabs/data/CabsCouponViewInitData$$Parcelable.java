/*
 * Wraps a CabsCouponViewInitData so it can travel through an Android Parcel under Parceler's
 * ParcelWrapper contract. writeToParcel writes a -1 marker for null, or 1 followed by the three
 * fields. The parcel constructor checks that marker and rebuilds the object field by field in the
 * same order. Android calls Creator to rebuild the wrapper, and getParcel hands back the wrapped
 * value.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class CabsCouponViewInitData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabsCouponViewInitData> {
    private com.valvaro.cabs.data.CabsCouponViewInitData cabsCouponViewInitData;
    public static final Creator CREATOR = new Creator();

    public CabsCouponViewInitData$$Parcelable(android.os.Parcel parcel) {
        // A -1 marker means null was written. Any other int is followed by the field data.
        cabsCouponViewInitData = parcel.readInt() == -1 ? null : readCabsCouponViewInitData(parcel);
    }

    public CabsCouponViewInitData$$Parcelable(com.valvaro.cabs.data.CabsCouponViewInitData cabsCouponViewInitData_) {
        cabsCouponViewInitData = cabsCouponViewInitData_;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (cabsCouponViewInitData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabsCouponViewInitData(cabsCouponViewInitData, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.cabs.data.CabsCouponViewInitData getParcel() {
        return cabsCouponViewInitData;
    }

    public static final class Creator implements android.os.Parcelable.Creator<com.valvaro.cabs.data.CabsCouponViewInitData$$Parcelable> {
        @Override
        public com.valvaro.cabs.data.CabsCouponViewInitData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.cabs.data.CabsCouponViewInitData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CabsCouponViewInitData$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CabsCouponViewInitData$$Parcelable[size];
        }
    }

    /**
     * Reads in exactly the order writeCabsCouponViewInitData writes: code string, flag int, then
     * the serialized response. Changing one order without the other misreads every later field.
     */
    private com.valvaro.cabs.data.CabsCouponViewInitData readCabsCouponViewInitData(android.os.Parcel parcel) {
        com.valvaro.cabs.data.CabsCouponViewInitData c = new com.valvaro.cabs.data.CabsCouponViewInitData();
        c.appliedCouponCode = parcel.readString();
        // The flag is stored as 1 for true and 0 for false, so any value other than 1 reads as
        // false.
        c.isAutoApplyCoupon = parcel.readInt() == 1;
        // The cast fails if the serialized object in the parcel is not a CabOptionsResponse. A
        // null written here reads back as null.
        c.orderReviewResponse = (CabOptionsResponse) parcel.readSerializable();
        return c;
    }

    private void writeCabsCouponViewInitData(com.valvaro.cabs.data.CabsCouponViewInitData c, android.os.Parcel parcel, int parcelFlags) {
        parcel.writeString(c.appliedCouponCode);
        parcel.writeInt(c.isAutoApplyCoupon ? 1 : 0);
        parcel.writeSerializable(c.orderReviewResponse);
    }
}
