/*
 * Carries one CouponDetailData through a Parcel as a -1/1 presence flag followed by its nine
 * fields. writeToParcel writes the flag and delegates to writeCouponDetailData. The Parcel
 * constructor checks the flag and, unless it is -1, rebuilds the object with readCouponDetailData,
 * which must take the fields in the same order. Android recreates the wrapper through CREATOR, and
 * getParcel returns the wrapped object, or null when the flag was -1.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponsListingData$CouponDetailData$$Parcelable implements Parcelable, ParcelWrapper<CouponsListingData.CouponDetailData> {

    private CouponsListingData.CouponDetailData couponDetailData;

    // A leading -1 marks a null object; otherwise a presence flag comes first.
    public CouponsListingData$CouponDetailData$$Parcelable(Parcel parcel) {
        couponDetailData = parcel.readInt() == -1 ? null : readCouponDetailData(parcel);
    }

    /**
     * Keeps the given reference as is; null is accepted and later written as -1.
     */
    public CouponsListingData$CouponDetailData$$Parcelable(CouponsListingData.CouponDetailData data) {
        couponDetailData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (couponDetailData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCouponDetailData(couponDetailData, parcel, flags);
        }
    }

    /**
     * A fresh object is built each time, so the transient isSelected and isVendor flags start
     * false; the field types run int, five strings, int, string, int.
     */
    private CouponsListingData.CouponDetailData readCouponDetailData(Parcel parcel) {
        CouponsListingData.CouponDetailData detailData = new CouponsListingData.CouponDetailData();
        detailData.displayOrder = parcel.readInt();
        detailData.description = parcel.readString();
        detailData.bountyMessage = parcel.readString();
        detailData.conditions = parcel.readString();
        detailData.couponId = parcel.readString();
        detailData.couponCode = parcel.readString();
        detailData.maxCount = parcel.readInt();
        detailData.couponClass = parcel.readString();
        detailData.usedCount = parcel.readInt();
        return detailData;
    }

    /**
     * Any reordering here must be matched in readCouponDetailData, or every field after the change
     * is read from the wrong slot.
     */
    private void writeCouponDetailData(CouponsListingData.CouponDetailData detailData, Parcel parcel, int flags) {
        parcel.writeInt(detailData.displayOrder);
        parcel.writeString(detailData.description);
        parcel.writeString(detailData.bountyMessage);
        parcel.writeString(detailData.conditions);
        parcel.writeString(detailData.couponId);
        parcel.writeString(detailData.couponCode);
        parcel.writeInt(detailData.maxCount);
        parcel.writeString(detailData.couponClass);
        parcel.writeInt(detailData.usedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CouponsListingData.CouponDetailData getParcel() {
        return couponDetailData;
    }

    /**
     * Android finds this public static field by name when unparceling the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public CouponsListingData$CouponDetailData$$Parcelable createWrapper(Parcel parcel) {
            return new CouponsListingData$CouponDetailData$$Parcelable(parcel);
        }

        public CouponsListingData$CouponDetailData$$Parcelable[] createArray(int size) {
            return new CouponsListingData$CouponDetailData$$Parcelable[size];
        }
    }
}
