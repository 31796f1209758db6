/*
 * Adapts an RxJava stream of support-library Pair values to the HotelOrderReviewActivity captured
 * by create. The pair's type arguments are unchecked here, so the activity receives a raw Pair.
 */
package com.valvaro.hotels.activities;

/**
 * Forwards an emitted android.support.v4.util.Pair value to handleReviewPair on the bound activity.
 */
final class ReviewPairHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewPairHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPairHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // A non-Pair emission fails here with ClassCastException.
        this.activity.handleReviewPair((android.support.v4.util.Pair) obj);
    }
}
