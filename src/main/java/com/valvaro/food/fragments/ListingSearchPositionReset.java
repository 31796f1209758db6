package com.valvaro.food.fragments;

import i.d.b_2;

/**
 * No-argument action that resets the position fixed when it was created.
 */
final class ListingSearchPositionReset implements b_2 {
    private final FoodRestaurantListingSearchFragment fragment;
    /**
     * Stored by value at creation; the position is not re-read when the action runs.
     */
    private final int position;

    private ListingSearchPositionReset(FoodRestaurantListingSearchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static b_2 create(FoodRestaurantListingSearchFragment fragment, int position) {
        return new ListingSearchPositionReset(fragment, position);
    }

    @Override
    public void a() {
        // The position is not range-checked here.
        FoodRestaurantListingSearchFragment.resetPosition(this.fragment, this.position);
    }
}
