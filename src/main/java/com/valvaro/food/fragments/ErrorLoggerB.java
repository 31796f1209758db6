package com.valvaro.food.fragments;

/**
 * Holds no state, so one shared instance serves every error callback.
 */
final class ErrorLoggerB implements i.d.c_2 {

    private static final ErrorLoggerB INSTANCE = new ErrorLoggerB();

    private ErrorLoggerB() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$new$172((Throwable) o);
    }
}
