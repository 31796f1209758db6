/*
 * One shared, stateless Action1 that casts each emitted error to Throwable and passes it to the
 * collections listing fragment's static listing-error logger.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class CollectionsErrorHandler implements Action1 {
    private static final CollectionsErrorHandler instance = new CollectionsErrorHandler();

    private CollectionsErrorHandler() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.logListingError((Throwable) obj);
    }
}
