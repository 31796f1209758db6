/*
 * Relays each Void emission to the bound activity's onVoidResult; the argument passed along is
 * always null, since Void has no instances.
 */
package com.valvaro.flightsv2.activity;

import rx.functions.Action1;

final class ReviewVoidAction implements Action1<Void> {
    private final FlightsOrderReviewActivity activity;

    private ReviewVoidAction(final FlightsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(final FlightsOrderReviewActivity activity) {
        return new ReviewVoidAction(activity);
    }

    @Override
    public void call(final Void aVoid) {
        activity.onVoidResult(aVoid);
    }
}
