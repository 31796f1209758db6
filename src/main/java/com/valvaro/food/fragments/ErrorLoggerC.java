package com.valvaro.food.fragments;

/**
 * Holds no state, so one shared instance serves every reload error.
 */
final class ErrorLoggerC implements i.d.c_2 {

    private static final ErrorLoggerC INSTANCE = new ErrorLoggerC();

    private ErrorLoggerC() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$reloadRecycler$77((Throwable) o);
    }
}
