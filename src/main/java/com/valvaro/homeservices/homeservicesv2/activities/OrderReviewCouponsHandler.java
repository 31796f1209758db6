/*
 * Delivers coupon listing data to HomeServicesOrderReviewActivity2. Each emitted value is cast to
 * CouponsListingData and given to bindCoupons; a null value passes the cast and reaches
 * bindCoupons as null.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class OrderReviewCouponsHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewCouponsHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewCouponsHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.bindCoupons((CouponsListingData) arg);
    }
}
