/*
 * Lets an rx subscription reach the not-serviceable dialog fragment: create binds one fragment,
 * and each later emission is forwarded to that fragment's static access$2400.
 */
package com.valvaro.food.fragments;

final class FoodLocationNotServiceableVoidCallback implements rx.functions.Action1 {
    private final FoodLocationNotServiceableDialogFragment fragment;

    /**
     * The constructor is private, so create is the only way to build one. The final field keeps
     * the fragment reachable for as long as this callback is held.
     */
    private FoodLocationNotServiceableVoidCallback(FoodLocationNotServiceableDialogFragment foodLocationNotServiceableDialogFragment) {
        this.fragment = foodLocationNotServiceableDialogFragment;
    }

    public static rx.functions.Action1 create(FoodLocationNotServiceableDialogFragment foodLocationNotServiceableDialogFragment) {
        return new FoodLocationNotServiceableVoidCallback(foodLocationNotServiceableDialogFragment);
    }

    @Override
    public void call(Object obj) {
        FoodLocationNotServiceableDialogFragment.access$2400(this.fragment, (Void) obj);
    }
}
