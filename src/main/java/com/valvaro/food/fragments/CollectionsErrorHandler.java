package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class CollectionsErrorHandler implements c_2 {
    private static final CollectionsErrorHandler instance = new CollectionsErrorHandler();

    private CollectionsErrorHandler() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodCollectionsListingFragment.logListingError((Throwable) obj);
    }
}
