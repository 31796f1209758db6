/*
 * Stateless singleton that logs a Throwable under HotelOrderReviewActivity.TAG with
 * Logger.logThrowable; create returns the one shared instance.
 */
package com.valvaro.hotels.activities;

final class ReviewErrorLogger implements rx.functions.Action1 {

    private static final ReviewErrorLogger INSTANCE = new ReviewErrorLogger();

    private ReviewErrorLogger() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelOrderReviewActivity.TAG, (Throwable) obj);
    }
}
