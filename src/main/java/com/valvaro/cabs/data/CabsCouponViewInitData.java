/*
 * Carries the cab coupon view's starting state: the applied coupon code, the order review
 * response, and whether the coupon is auto-applied.
 */
package com.valvaro.cabs.data;

import org.parceler.Parcel;

@Parcel
public class CabsCouponViewInitData {
    public String appliedCouponCode;
    public CabOptionsResponse orderReviewResponse;
    public boolean isAutoApplyCoupon;

    /**
     * Used by the parcel wrapper, which then sets each public field directly.
     */
    public CabsCouponViewInitData() {
    }

    public CabsCouponViewInitData(CabOptionsResponse orderReviewResponse, String appliedCouponCode, boolean isAutoApplyCoupon) {
        this.appliedCouponCode = appliedCouponCode;
        this.orderReviewResponse = orderReviewResponse;
        this.isAutoApplyCoupon = isAutoApplyCoupon;
    }
}
