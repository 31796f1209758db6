/*
 * Stateless singleton that writes a Throwable to Logger.logThrowable under
 * HotelOrderReviewActivity.TAG; create hands out the one shared instance.
 */
package com.valvaro.hotels.activities;

final class ReviewLoadErrorLogger implements rx.functions.Action1 {

    private static final ReviewLoadErrorLogger INSTANCE = new ReviewLoadErrorLogger();

    private ReviewLoadErrorLogger() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelOrderReviewActivity.TAG, (Throwable) obj);
    }
}
