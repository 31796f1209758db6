/*
 * Routes a Throwable from an RxJava error path into handleReviewError on the
 * HotelOrderReviewActivity bound by create, casting the untyped value first.
 */
package com.valvaro.hotels.activities;

final class ReviewErrorHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewErrorHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewErrorHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleReviewError((Throwable) obj);
    }
}
