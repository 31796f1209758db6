/*
 * Rx callback that forwards each emitted CouponsListingData, together with the activity given to
 * create, to the static HomeServicesOrderReviewActivity.handleCoupons method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class OrderReviewCouponsCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewCouponsCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewCouponsCallback(activity);
    }

    @Override
    public void call(Object o) {
        // Action1 is used raw, so an emission of any other type throws a ClassCastException at
        // this cast.
        HomeServicesOrderReviewActivity.handleCoupons(activity, (CouponsListingData) o);
    }



}
