/*
 * Routes each Boolean from an rx source into FoodGarmeFenCouponFragment.access$4000, paired with
 * the fragment that was passed to create.
 */
package com.valvaro.food.fragments;

final class FoodGarmeFenCouponBooleanCallback implements rx.functions.Action1 {
    private final FoodGarmeFenCouponFragment fragment;

    private FoodGarmeFenCouponBooleanCallback(FoodGarmeFenCouponFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodGarmeFenCouponFragment fragment) {
        return new FoodGarmeFenCouponBooleanCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Any value that is not a Boolean fails this cast with ClassCastException before the
        // fragment sees it; a null passes through.
        FoodGarmeFenCouponFragment.access$4000(this.fragment, (Boolean) obj);
    }
}
