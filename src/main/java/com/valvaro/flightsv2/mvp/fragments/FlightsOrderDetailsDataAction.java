/*
 * Rx Action1 that casts each emitted value to OrderDetail and passes it, with the held fragment,
 * to FlightsOrderDetailsFragment.access$3200.
 */
package com.valvaro.flightsv2.mvp.fragments;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

import rx.functions.Action1;

final class FlightsOrderDetailsDataAction implements Action1 {

    private final FlightsOrderDetailsFragment fragment;

    private FlightsOrderDetailsDataAction(FlightsOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsOrderDetailsFragment fragment) {
        return new FlightsOrderDetailsDataAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not an OrderDetail throws ClassCastException here, before the fragment
        // is reached.
        FlightsOrderDetailsFragment.access$3200(fragment, (OrderDetail) value);
    }
}
