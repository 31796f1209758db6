/*
 * Pairs a coupon code with an int amount as a CouponItem.
 */
package com.zalreto.coupons.data;

public class CouponAmount implements CouponItem {
    public String code;

    public int amount;
}
