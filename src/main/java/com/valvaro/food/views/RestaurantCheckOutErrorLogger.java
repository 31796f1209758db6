package com.valvaro.food.views;

import rx.functions.Action1;

/**
 * Stateless shared error action for the checkout view; each item must be a Throwable.
 */
final class RestaurantCheckOutErrorLogger implements Action1 {

    private static final RestaurantCheckOutErrorLogger INSTANCE = new RestaurantCheckOutErrorLogger();

    private RestaurantCheckOutErrorLogger() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        FoodRestaurantCheckOutBottomView.logError((Throwable) throwable);
    }
}
