/*
 * A single shared Action1 with no fields: it casts each emitted value to Throwable and passes it
 * to FoodCollectionsListingFragment.lambda$favouriteItem$41.
 */
package com.valvaro.food.fragments;

final class ErrorLoggerD implements rx.functions.Action1 {

    private static final ErrorLoggerD INSTANCE = new ErrorLoggerD();

    private ErrorLoggerD() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$favouriteItem$41((Throwable) o);
    }
}
