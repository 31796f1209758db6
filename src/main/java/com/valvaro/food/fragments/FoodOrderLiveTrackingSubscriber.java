/*
 * Takes the result of a single tracking request and hands it to the owning fragment's
 * updateTracking, on the main thread chosen in setupMap; completion and errors are ignored.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.OrderTracking;

import rx.Subscriber;

class FoodOrderLiveTrackingSubscriber extends Subscriber<OrderTracking> {

    final FoodOrderLiveTrackingFragment fragment;

    FoodOrderLiveTrackingSubscriber(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(OrderTracking orderTracking) {
        fragment.updateTracking(orderTracking);
    }
}
