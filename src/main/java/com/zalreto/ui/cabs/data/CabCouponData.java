package com.zalreto.ui.cabs.data;

/**
 * A cab coupon that was applied, kept as JSON in preferences so the coupon screen can restore it
 * for the same cab type.
 */
public class CabCouponData {
    public boolean isApplied;
    public String couponCode;
    public String couponId;
    public String cabType;
    public boolean isCabCoupon;
}
