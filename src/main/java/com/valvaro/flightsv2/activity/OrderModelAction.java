/*
 * Forwards each FlightDetailsModel given to this RxJava callback into the review activity's
 * onDataReceived. The constructor is private, so create is the only way to build one, and it fixes
 * the target activity.
 */
package com.valvaro.flightsv2.activity;

import com.valvaro.flightsv2.model.FlightDetailsModel;

import rx.functions.Action1;

final class OrderModelAction implements Action1<FlightDetailsModel> {
    private final FlightsOrderReviewActivity activity;

    private OrderModelAction(final FlightsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1<FlightDetailsModel> create(final FlightsOrderReviewActivity activity) {
        return new OrderModelAction(activity);
    }

    @Override
    public void call(final FlightDetailsModel model) {
        activity.onDataReceived(model);
    }
}
