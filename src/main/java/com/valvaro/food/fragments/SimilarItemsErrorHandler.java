/*
 * Shared stateless Action1 that casts each emitted error to Throwable and hands it to the
 * similar-items bottom sheet's static logError.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class SimilarItemsErrorHandler implements Action1 {
    private static final SimilarItemsErrorHandler instance = new SimilarItemsErrorHandler();

    private SimilarItemsErrorHandler() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodSimilarItemsBottomSheet.logError((Throwable) obj);
    }
}
