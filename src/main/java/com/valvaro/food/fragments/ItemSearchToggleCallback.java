/*
 * Action1 carrying an item search fragment, a cart and a Pair, all fixed at creation, and
 * forwarding them with each emitted Boolean to the static cart toggle handler.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import com.valvaro.food.data.FoodCart;
import rx.functions.Action1;

final class ItemSearchToggleCallback implements Action1 {
    private final FoodRestaurantItemSearchFragment fragment;
    private final FoodCart request;
    private final Pair pair;

    private ItemSearchToggleCallback(FoodRestaurantItemSearchFragment fragment, FoodCart request, Pair pair) {
        this.fragment = fragment;
        this.request = request;
        this.pair = pair;
    }

    public static Action1 create(FoodRestaurantItemSearchFragment fragment, FoodCart request, Pair pair) {
        return new ItemSearchToggleCallback(fragment, request, pair);
    }

    @Override
    public void call(Object obj) {
        // The three captured values are passed in the same order they were given to create.
        FoodRestaurantItemSearchFragment.toggleItemInCart(
                this.fragment, this.request, this.pair, (Boolean) obj);
    }
}
