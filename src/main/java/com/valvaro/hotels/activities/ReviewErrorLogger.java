package com.valvaro.hotels.activities;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class ReviewErrorLogger implements i.d.c_2 {

    private static final ReviewErrorLogger INSTANCE = new ReviewErrorLogger();

    private ReviewErrorLogger() {
    }

    public static i.d.c_2 a() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // Static call; no activity reference is held.
        HotelOrderReviewActivity.logReviewError((Throwable) obj);
    }
}
