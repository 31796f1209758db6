package com.valvaro.hotels.activities;

/**
 * Shared stateless logger for save errors.
 */
final class ReviewSaveErrorLogger implements i.d.c_2 {

    private static final ReviewSaveErrorLogger INSTANCE = new ReviewSaveErrorLogger();

    private ReviewSaveErrorLogger() {
    }

    public static i.d.c_2 a() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // Static; the cast requires a Throwable.
        HotelOrderReviewActivity.logSaveError((Throwable) obj);
    }
}
