/*
 * Singleton with no state that logs a Throwable under HotelOrderReviewActivity.TAG, doing the same
 * work as ReviewErrorLogger through a distinct class.
 */
package com.valvaro.hotels.activities;

final class ReviewFetchErrorLogger implements rx.functions.Action1 {

    private static final ReviewFetchErrorLogger INSTANCE = new ReviewFetchErrorLogger();

    private ReviewFetchErrorLogger() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelOrderReviewActivity.TAG, (Throwable) obj);
    }
}
