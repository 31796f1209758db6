/*
 * One shared, stateless Action1 that casts each emitted error to Throwable and passes it to the
 * collections listing fragment's static order-error logger.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class CollectionsErrorReporter implements Action1 {
    private static final CollectionsErrorReporter instance = new CollectionsErrorReporter();

    private CollectionsErrorReporter() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.logOrderError((Throwable) obj);
    }
}
