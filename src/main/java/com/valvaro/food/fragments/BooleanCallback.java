/*
 * Adapts an RxJava Action1 by casting each emitted value to Boolean and passing it, with the
 * fragment captured at creation, to FoodCollectionsListingFragment.lambda$favouriteItem$35.
 */
package com.valvaro.food.fragments;

final class BooleanCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private BooleanCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new BooleanCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$favouriteItem$35(fragment, (Boolean) o);
    }
}
