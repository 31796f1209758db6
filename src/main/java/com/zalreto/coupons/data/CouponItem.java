/*
 * Empty marker type shared by CouponAmount and CouponDetailData.
 */
package com.zalreto.coupons.data;

public interface CouponItem {
}
