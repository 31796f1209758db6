/*
 * One shared, stateless Action1 that hands each Throwable from an Rx stream to the collections
 * listing fragment's static cart-error logger.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class CollectionsErrorLogger implements Action1 {
    private static final CollectionsErrorLogger instance = new CollectionsErrorLogger();

    private CollectionsErrorLogger() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.logCartError((Throwable) obj);
    }
}
