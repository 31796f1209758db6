package com.valvaro.food.views;

import rx.functions.Action1;

/**
 * Forwards each emission to FoodRestaurantCheckOutBottomView.openCart as a Void, bound to one
 * checkout view.
 */
final class RestaurantCheckOutAction implements Action1 {

    private final FoodRestaurantCheckOutBottomView checkOutView;

    private RestaurantCheckOutAction(final FoodRestaurantCheckOutBottomView checkOutView) {
        this.checkOutView = checkOutView;
    }

    public static Action1 create(final FoodRestaurantCheckOutBottomView checkOutView) {
        return new RestaurantCheckOutAction(checkOutView);
    }

    @Override
    public void call(final Object o) {
        checkOutView.openCart();
    }
}
