package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class SimilarItemsErrorHandler implements c_2 {
    private static final SimilarItemsErrorHandler instance = new SimilarItemsErrorHandler();

    private SimilarItemsErrorHandler() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodSimilarItemsBottomSheet.logError((Throwable) obj);
    }
}
