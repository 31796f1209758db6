/*
 * Carries one CouponMetaData, including its list of CouponDetailData entries, through a Parcel.
 * writeToParcel writes a -1/1 presence flag and calls writeCouponMetaData, which writes the list
 * and hands each non-null entry to writeCouponDetailData. The Parcel constructor reverses this
 * through readCouponMetaData and readCouponDetailData. Each read method must consume values in
 * exactly the order its write method produced them, since the Parcel holds no field names. CREATOR
 * lets Android rebuild the wrapper, and getParcel returns the wrapped group.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class CouponsListingData$CouponMetaData$$Parcelable implements Parcelable, ParcelWrapper<CouponsListingData.CouponMetaData> {

    /**
     * The wrapped group; may be null, which is stored as a single -1.
     */
    private CouponsListingData.CouponMetaData couponMetaData;

    // A leading -1 marks a null object or list; otherwise a presence flag or the list size comes first.
    public CouponsListingData$CouponMetaData$$Parcelable(Parcel parcel) {
        couponMetaData = parcel.readInt() == -1 ? null : readCouponMetaData(parcel);
    }

    public CouponsListingData$CouponMetaData$$Parcelable(CouponsListingData.CouponMetaData data) {
        couponMetaData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (couponMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCouponMetaData(couponMetaData, parcel, flags);
        }
    }

    /**
     * Reads the list first, then isVendor, then title, matching writeCouponMetaData.
     */
    private CouponsListingData.CouponMetaData readCouponMetaData(Parcel parcel) {
        CouponsListingData.CouponMetaData metaData = new CouponsListingData.CouponMetaData();
        // Left null when the size is -1; a size of 0 yields an empty ArrayList, so null and empty
        // lists stay distinct.
        List<CouponsListingData.CouponDetailData> list = null;
        int size = parcel.readInt();
        if (size >= 0) {
            list = new ArrayList<CouponsListingData.CouponDetailData>();
            for (int i = 0; i < size; i++) {
                // Every element is preceded by its own flag, so nulls inside the list survive; [A,
                // null, B] reads as 3, then 1 and A, then -1, then 1 and B.
                list.add(parcel.readInt() == -1 ? null : readCouponDetailData(parcel));
            }
        }
        metaData.data = list;
        metaData.isVendor = parcel.readInt();
        metaData.title = parcel.readString();
        return metaData;
    }

    /**
     * Nine fields in stored order; isSelected and isVendor are not read and stay false.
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

    private void writeCouponMetaData(CouponsListingData.CouponMetaData metaData, Parcel parcel, int flags) {
        if (metaData.data == null) {
            parcel.writeInt(-1);
        } else {
            // The count is written before the elements so the reader knows how many
            // flag-and-fields entries follow.
            parcel.writeInt(metaData.data.size());
            for (CouponsListingData.CouponDetailData couponDetailData : metaData.data) {
                if (couponDetailData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCouponDetailData(couponDetailData, parcel, flags);
                }
            }
        }
        parcel.writeInt(metaData.isVendor);
        parcel.writeString(metaData.title);
    }

    /**
     * Field order must match readCouponDetailData exactly.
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
    public CouponsListingData.CouponMetaData getParcel() {
        return couponMetaData;
    }

    /**
     * Android requires this public static field to recreate the wrapper from a Parcel.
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

        public CouponsListingData$CouponMetaData$$Parcelable createWrapper(Parcel parcel) {
            return new CouponsListingData$CouponMetaData$$Parcelable(parcel);
        }

        public CouponsListingData$CouponMetaData$$Parcelable[] createArray(int size) {
            return new CouponsListingData$CouponMetaData$$Parcelable[size];
        }
    }
}
