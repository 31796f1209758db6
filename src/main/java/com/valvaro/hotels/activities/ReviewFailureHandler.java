/*
 * Sends a Throwable to handleReviewFailure on the bound HotelOrderReviewActivity. This is a
 * separate target from handleReviewError, which ReviewErrorHandler uses.
 */
package com.valvaro.hotels.activities;

final class ReviewFailureHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewFailureHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewFailureHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleReviewFailure((Throwable) obj);
    }
}
