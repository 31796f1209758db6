package com.zalreto.coupons;

import com.zalreto.coupons.data.CouponsListingData;

/**
 * A coupon choice passed from a coupons listing to its host screen; type 2 and 3 carry the chosen
 * coupon in data.
 */
public class CouponEvent {
    public int type;
    public CouponsListingData data;
}
