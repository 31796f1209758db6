/*
 * Action0 with no input that calls retryReview on the HotelOrderReviewActivity captured at
 * creation each time it runs.
 */
package com.valvaro.hotels.activities;

final class ReviewRetryAction implements rx.functions.Action0 {

    private final HotelOrderReviewActivity activity;

    private ReviewRetryAction(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action0 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewRetryAction(hotelOrderReviewActivity);
    }

    @Override
    public void call() {
        this.activity.retryReview();
    }
}
