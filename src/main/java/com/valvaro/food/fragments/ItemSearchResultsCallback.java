/*
 * Action1 that pairs an item search fragment with the cart captured when the callback was created,
 * and forwards each emitted List to the static results updater with both.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodCart;
import rx.functions.Action1;
import java.util.List;

final class ItemSearchResultsCallback implements Action1 {
    private final FoodRestaurantItemSearchFragment fragment;
    private final FoodCart request;

    private ItemSearchResultsCallback(FoodRestaurantItemSearchFragment fragment, FoodCart request) {
        this.fragment = fragment;
        this.request = request;
    }

    public static Action1 create(FoodRestaurantItemSearchFragment fragment, FoodCart request) {
        return new ItemSearchResultsCallback(fragment, request);
    }

    @Override
    public void call(Object obj) {
        // Raw List cast; its element types go unchecked here.
        FoodRestaurantItemSearchFragment.updateResults(this.fragment, this.request, (List) obj);
    }
}
