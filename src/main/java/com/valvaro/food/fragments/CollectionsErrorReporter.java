package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class CollectionsErrorReporter implements c_2 {
    private static final CollectionsErrorReporter instance = new CollectionsErrorReporter();

    private CollectionsErrorReporter() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodCollectionsListingFragment.logOrderError((Throwable) obj);
    }
}
