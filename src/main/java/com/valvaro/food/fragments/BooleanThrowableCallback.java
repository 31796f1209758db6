/*
 * An RxJava Action1 for an error path: each emitted value is cast to Throwable and passed,
 * together with the fragment and the flag fixed at creation, to
 * FoodCollectionsListingFragment.lambda$favouriteItem$39.
 */
package com.valvaro.food.fragments;

final class BooleanThrowableCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;
    private final boolean flag;

    private BooleanThrowableCallback(FoodCollectionsListingFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment, boolean flag) {
        return new BooleanThrowableCallback(fragment, flag);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$favouriteItem$39(fragment, flag, (Throwable) o);
    }
}
