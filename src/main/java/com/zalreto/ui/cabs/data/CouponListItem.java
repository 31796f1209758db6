package com.zalreto.ui.cabs.data;

import org.parceler.Parcel;

/**
 * One row of the cab coupon list: a header or a coupon. Parcelled by CouponListItem$$Parcelable.
 */
@Parcel
public class CouponListItem {
    public ItemType type;

    public enum ItemType {
        HEADER, DATA
    }
}
