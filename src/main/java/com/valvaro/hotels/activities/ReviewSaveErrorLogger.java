/*
 * Singleton with no state that sends a Throwable to Logger.logThrowable tagged with
 * HotelOrderReviewActivity.TAG; create returns that shared instance.
 */
package com.valvaro.hotels.activities;

final class ReviewSaveErrorLogger implements rx.functions.Action1 {

    private static final ReviewSaveErrorLogger INSTANCE = new ReviewSaveErrorLogger();

    private ReviewSaveErrorLogger() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelOrderReviewActivity.TAG, (Throwable) obj);
    }
}
