/*
 * Moves a CouponListHeader across an Android Parcel. It writes a presence marker, then isExclusive
 * as 1 or 0, then title, then the inherited itemType as its enum constant name. The Parcel
 * constructor reads these back in the same order through readCouponListHeader, and writeToParcel
 * writes them through writeCouponListHeader.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponListHeader$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CouponListHeader> {

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final com.valvaro.cabs.data.CouponListHeader$$Parcelable.CouponListHeaderCreator CREATOR = new com.valvaro.cabs.data.CouponListHeader$$Parcelable.CouponListHeaderCreator();
    private com.valvaro.cabs.data.CouponListHeader couponListHeader;

    /**
     * Reads the presence marker first, and reads header fields only when the marker is not -1.
     */
    public CouponListHeader$$Parcelable(Parcel parcel) {
        // a leading -1 marks a null object
        couponListHeader = ((parcel.readInt() == -1) ? null : readCouponListHeader(parcel));
    }

    public CouponListHeader$$Parcelable(com.valvaro.cabs.data.CouponListHeader couponListHeader) {
        this.couponListHeader = couponListHeader;
    }

    /**
     * The no-arg constructor sets itemType to HEADER, but the value read from the Parcel then
     * replaces it. A header written with a null itemType therefore comes back as null, not HEADER.
     */
    private com.valvaro.cabs.data.CouponListHeader readCouponListHeader(Parcel parcel) {
        com.valvaro.cabs.data.CouponListHeader header = new com.valvaro.cabs.data.CouponListHeader();
        header.isExclusive = parcel.readInt() == 1;
        header.title = parcel.readString();
        String itemTypeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no ItemType
        // constant.
        header.itemType = ((itemTypeName == null) ? null : Enum.valueOf(com.zalreto.coupons.data.CouponListItem.ItemType.class, itemTypeName));
        return header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes 1 or -1 first so that the Parcel constructor knows whether header fields follow.
        if (couponListHeader == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCouponListHeader(couponListHeader, parcel, flags);
        }
    }

    private void writeCouponListHeader(com.valvaro.cabs.data.CouponListHeader header, Parcel parcel, int flags) {
        parcel.writeInt(header.isExclusive ? 1 : 0);
        parcel.writeString(header.title);
        com.zalreto.coupons.data.CouponListItem.ItemType itemType = header.itemType;
        // The enum is stored by name, not by position, and null is written as a null string, which
        // the reader turns back into null.
        parcel.writeString(((itemType == null) ? null : itemType.name()));
    }

    @Override
    public com.valvaro.cabs.data.CouponListHeader getParcel() {
        return couponListHeader;
    }

    /**
     * createFromParcel expects the stream to start at this wrapper's presence marker. newArray
     * only allocates an empty typed array.
     */
    public static final class CouponListHeaderCreator implements Parcelable.Creator<com.valvaro.cabs.data.CouponListHeader$$Parcelable> {


        @Override
        public com.valvaro.cabs.data.CouponListHeader$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CouponListHeader$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CouponListHeader$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CouponListHeader$$Parcelable[size];
        }

    }

}
