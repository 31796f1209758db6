package com.zalreto.ui.cabs.data;

import org.parceler.Parcel;

/**
 * A coupon row of the cab coupon list. Parcelled by CouponListData$$Parcelable.
 */
@Parcel
public class CouponListData extends CouponListItem {
    public boolean selected;
    public int discount;
    public String code;
    public String description;
    public String expiry;
    public String terms;
    public String title;
    public String subtitle;

    public CouponListData() {
        type = ItemType.DATA;
    }
}
