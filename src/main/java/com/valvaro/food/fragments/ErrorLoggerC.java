/*
 * A single shared Action1 with no fields: it casts each emitted value to Throwable and passes it
 * to FoodCollectionsListingFragment.lambda$reloadRecycler$77.
 */
package com.valvaro.food.fragments;

final class ErrorLoggerC implements rx.functions.Action1 {

    private static final ErrorLoggerC INSTANCE = new ErrorLoggerC();

    private ErrorLoggerC() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$reloadRecycler$77((Throwable) o);
    }
}
