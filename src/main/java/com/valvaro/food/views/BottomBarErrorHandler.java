package com.valvaro.food.views;

import rx.functions.Action1;

/**
 * Stateless shared error action; each item is cast to Throwable and logged as a close error.
 */
final class BottomBarErrorHandler implements Action1 {

    private static final BottomBarErrorHandler INSTANCE = new BottomBarErrorHandler();

    private BottomBarErrorHandler() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        FoodAnimatedBottomBarView.logCloseError((Throwable) throwable);
    }
}
