/*
 * Passes each Throwable emitted to this RxJava action, together with the fragment given to create,
 * to the listing fragment's static failure handler.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingFailureAction implements rx.functions.Action1 {

    /**
     * Held for as long as the action lives, so the fragment stays reachable while the subscription
     * lasts.
     */
    private final FoodCollectionsListingFragment fragment;

    private FoodCollectionsListingFailureAction(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new FoodCollectionsListingFailureAction(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.onListingFailure(fragment, (Throwable) o);
    }
}
