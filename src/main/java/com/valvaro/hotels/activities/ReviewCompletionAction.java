/*
 * As an Action0 it receives no value, so it fits no-argument RxJava hooks such as completion. Each
 * time it runs, it calls onReviewCompleted on the bound HotelOrderReviewActivity.
 */
package com.valvaro.hotels.activities;

final class ReviewCompletionAction implements rx.functions.Action0 {

    private final HotelOrderReviewActivity activity;

    private ReviewCompletionAction(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action0 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewCompletionAction(hotelOrderReviewActivity);
    }

    @Override
    public void call() {
        this.activity.onReviewCompleted();
    }
}
