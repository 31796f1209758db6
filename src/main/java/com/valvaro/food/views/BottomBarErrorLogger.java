package com.valvaro.food.views;

import rx.functions.Action1;

/**
 * Stateless shared error action; each item is cast to Throwable and logged as a cart error.
 */
final class BottomBarErrorLogger implements Action1 {

    private static final BottomBarErrorLogger INSTANCE = new BottomBarErrorLogger();

    private BottomBarErrorLogger() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        FoodAnimatedBottomBarView.logCartError((Throwable) throwable);
    }
}
