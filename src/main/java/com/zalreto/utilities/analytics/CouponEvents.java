/*
 * Coupon event names, usually a listing name and an apply name per flow, held as compile-time
 * constants that callers inline. SOURCE retention keeps the annotation itself out of class files.
 */
package com.zalreto.utilities.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CouponEvents {
    String COUPON_LISTING_RECHARGE = "couponListing_recharge";
    String COUPON_APPLY_RECHARGE = "couponApply_recharge";
    String COUPON_LISTING_CABS = "couponListing_cabs";
    String COUPON_APPLY_CABS = "couponApply_cabs";
    String COUPON_LISTING_FOOD = "couponListing_food";
    String COUPON_APPLY_FOOD = "couponApply_food";
    /**
     * HC deals and deals have a listing name here but no apply name.
     */
    String COUPON_LISTING_HC_DEALS = "couponListing_HCdeals";
    String COUPON_LISTING_WEBVIEW = "couponListing_webview";
    String COUPON_APPLY_WEBVIEW = "couponApply_webview";
    String COUPON_LISTING_BILLPAYMENT = "couponListing_billpayment";
    String COUPON_APPLY_BILLPAYMENT = "couponApply_billpayment";
    String COUPON_LISTING_DEALS = "couponListing_deals";

    //HCdeals
    String HCDEALS_LISTING_LANDING_HAMBURGER = "hcdealsListing_landing_hamburger";
}
