package com.zalreto.ui.cabs.data;

import org.parceler.Parcel;

/**
 * A header row of the cab coupon list. Parcelled by CouponListHeader$$Parcelable.
 */
@Parcel
public class CouponListHeader extends CouponListItem {
    public boolean expanded;
    public String title;

    public CouponListHeader() {
        type = ItemType.HEADER;
    }
}
