package com.valvaro.hotels.activities;

/**
 * Stateless shared instance for logging load failures through a static method.
 */
final class ReviewLoadErrorLogger implements i.d.c_2 {

    private static final ReviewLoadErrorLogger INSTANCE = new ReviewLoadErrorLogger();

    private ReviewLoadErrorLogger() {
    }

    public static i.d.c_2 a() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // No activity is held, so this handler cannot keep one alive.
        HotelOrderReviewActivity.logLoadError((Throwable) obj);
    }
}
