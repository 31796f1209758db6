/*
 * A single shared Action1 with no fields: it casts each emitted value to Throwable and passes it
 * to FoodCollectionsListingFragment.lambda$new$172.
 */
package com.valvaro.food.fragments;

final class ErrorLoggerB implements rx.functions.Action1 {

    private static final ErrorLoggerB INSTANCE = new ErrorLoggerB();

    private ErrorLoggerB() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$new$172((Throwable) o);
    }
}
