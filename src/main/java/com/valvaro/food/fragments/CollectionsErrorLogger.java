package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class CollectionsErrorLogger implements c_2 {
    private static final CollectionsErrorLogger instance = new CollectionsErrorLogger();

    private CollectionsErrorLogger() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodCollectionsListingFragment.logCartError((Throwable) obj);
    }
}
