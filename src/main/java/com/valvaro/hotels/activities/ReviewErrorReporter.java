/*
 * Singleton Action1 holding no activity; each Throwable goes to the static
 * HotelOrderReviewActivity.reportReviewError.
 */
package com.valvaro.hotels.activities;

final class ReviewErrorReporter implements rx.functions.Action1 {

    private static final ReviewErrorReporter INSTANCE = new ReviewErrorReporter();

    private ReviewErrorReporter() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelOrderReviewActivity.reportReviewError((Throwable) obj);
    }
}
