/*
 * Rx callback that forwards each emitted support-library Pair, together with its activity, to the
 * static HomeServicesOrderReviewActivity.handlePair method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class OrderReviewPairCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewPairCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewPairCallback(activity);
    }

    @Override
    public void call(Object o) {
        // The cast is to the raw Pair type, so its element types are not checked here, and only a
        // value that is not a Pair throws a ClassCastException.
        HomeServicesOrderReviewActivity.handlePair(activity, (Pair) o);
    }



}
