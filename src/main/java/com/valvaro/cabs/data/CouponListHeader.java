/*
 * A coupon list item that Gson fills with a title and an exclusivity flag, and whose itemType is
 * set to HEADER when it is constructed.
 */
package com.valvaro.cabs.data;

import com.zalreto.coupons.data.CouponListItem;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CouponListHeader extends CouponListItem {

    @SerializedName("title")
    public String title;

    @SerializedName("is_exclusive")
    public boolean isExclusive;

    public CouponListHeader() {
        this.itemType = ItemType.HEADER;
    }

}
