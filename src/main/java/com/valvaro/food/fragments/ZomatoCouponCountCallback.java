/*
 * Action1 bound to one coupon fragment that casts each emitted value to Integer and passes it with
 * the fragment to the static onRestaurantClicked method.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ZomatoCouponCountCallback implements Action1 {
    private final FoodZomatoCouponFragment fragment;

    private ZomatoCouponCountCallback(FoodZomatoCouponFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodZomatoCouponFragment fragment) {
        return new ZomatoCouponCountCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodZomatoCouponFragment.onRestaurantClicked(this.fragment, (Integer) obj);
    }
}
