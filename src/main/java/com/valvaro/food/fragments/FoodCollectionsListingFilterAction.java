/*
 * Forwards each filter value from an RxJava stream, with the captured listing fragment, to the
 * static onFilterApplied handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.RestaurantFilterData;

final class FoodCollectionsListingFilterAction implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private FoodCollectionsListingFilterAction(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new FoodCollectionsListingFilterAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Items must be RestaurantFilterData or null; any other type fails the cast with
        // ClassCastException.
        FoodCollectionsListingFragment.onFilterApplied(fragment, (RestaurantFilterData) o);
    }
}
