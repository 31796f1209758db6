/*
 * Converts a CouponsListingData, with its CouponMetaData groups and their CouponDetailData
 * entries, to and from a Parcel so Android can pass it between components. writeToParcel writes a
 * presence flag and then walks the tree depth-first through writeCouponsListingData,
 * writeCouponMetaData and writeCouponDetailData. The Parcel constructor walks it back through the
 * matching read methods. A Parcel stores no field names, so each read method must consume ints and
 * strings in exactly the order its write method emits them, or every later value shifts. Android
 * rebuilds the wrapper through CREATOR, and getParcel hands back the wrapped object.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class CouponsListingData$$Parcelable implements Parcelable, ParcelWrapper<CouponsListingData> {

    /**
     * The wrapped listing, possibly null; a null value round-trips as a lone -1.
     */
    private CouponsListingData couponsListingData;

    // A leading -1 marks a null object or list; otherwise a presence flag or the list size comes first.
    public CouponsListingData$$Parcelable(Parcel parcel) {
        couponsListingData = parcel.readInt() == -1 ? null : readCouponsListingData(parcel);
    }

    /**
     * Only stores the reference, so the state of data at the moment writeToParcel runs is what
     * gets written.
     */
    public CouponsListingData$$Parcelable(CouponsListingData data) {
        couponsListingData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (couponsListingData == null) {
            parcel.writeInt(-1);
        } else {
            // The constructor tests only for -1, so this 1 just marks the object as present.
            parcel.writeInt(1);
            writeCouponsListingData(couponsListingData, parcel, flags);
        }
    }

    /**
     * Rebuilds the listing in the order writeCouponsListingData wrote it, handing each non-null
     * list element to readCouponMetaData.
     */
    private CouponsListingData readCouponsListingData(Parcel parcel) {
        CouponsListingData listingData = new CouponsListingData();
        listingData.msg = parcel.readString();
        listingData.isGarmefenCompt = parcel.readInt();
        // Stays null when the stored size is -1, so a null list comes back null while a size of 0
        // gives an empty ArrayList.
        List<CouponsListingData.CouponMetaData> list = null;
        int size = parcel.readInt();
        if (size >= 0) {
            list = new ArrayList<CouponsListingData.CouponMetaData>();
            for (int i = 0; i < size; i++) {
                // Each element has its own flag, so null entries keep their position; a
                // two-element list [A, null] reads as 2, then 1 and A's fields, then -1.
                list.add(parcel.readInt() == -1 ? null : readCouponMetaData(parcel));
            }
        }
        listingData.data = list;
        listingData.isVendorCompt = parcel.readInt();
        listingData.partnerName = parcel.readString();
        listingData.count = parcel.readInt();
        listingData.partnerHint = parcel.readString();
        listingData.vendorCouponHintText = parcel.readString();
        return listingData;
    }

    /**
     * Same size-then-flagged-elements layout one level down, followed by isVendor and title.
     */
    private CouponsListingData.CouponMetaData readCouponMetaData(Parcel parcel) {
        CouponsListingData.CouponMetaData metaData = new CouponsListingData.CouponMetaData();
        List<CouponsListingData.CouponDetailData> list = null;
        int size = parcel.readInt();
        if (size >= 0) {
            list = new ArrayList<CouponsListingData.CouponDetailData>();
            for (int i = 0; i < size; i++) {
                list.add(parcel.readInt() == -1 ? null : readCouponDetailData(parcel));
            }
        }
        metaData.data = list;
        metaData.isVendor = parcel.readInt();
        metaData.title = parcel.readString();
        return metaData;
    }

    /**
     * Reads the nine stored fields; isSelected and isVendor are not in the stream and stay false
     * on the new object.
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
     * The list slot holds -1 for a null list or the element count, then one flag per element and
     * the fields of each non-null one.
     */
    private void writeCouponsListingData(CouponsListingData listingData, Parcel parcel, int flags) {
        parcel.writeString(listingData.msg);
        parcel.writeInt(listingData.isGarmefenCompt);
        if (listingData.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(listingData.data.size());
            for (CouponsListingData.CouponMetaData couponMetaData : listingData.data) {
                if (couponMetaData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCouponMetaData(couponMetaData, parcel, flags);
                }
            }
        }
        parcel.writeInt(listingData.isVendorCompt);
        parcel.writeString(listingData.partnerName);
        parcel.writeInt(listingData.count);
        parcel.writeString(listingData.partnerHint);
        parcel.writeString(listingData.vendorCouponHintText);
    }

    private void writeCouponMetaData(CouponsListingData.CouponMetaData metaData, Parcel parcel, int flags) {
        if (metaData.data == null) {
            parcel.writeInt(-1);
        } else {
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
     * Writes int, five strings, int, string, int; the transient isSelected and isVendor flags are
     * left out.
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
        // Only ints and strings are written, so there are no file descriptors to report.
        return 0;
    }

    @Override
    public CouponsListingData getParcel() {
        return couponsListingData;
    }

    /**
     * Android looks up this public static field by name when recreating the wrapper from a Parcel.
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

        public CouponsListingData$$Parcelable createWrapper(Parcel parcel) {
            return new CouponsListingData$$Parcelable(parcel);
        }

        public CouponsListingData$$Parcelable[] createArray(int size) {
            return new CouponsListingData$$Parcelable[size];
        }
    }
}
