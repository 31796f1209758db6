/*
 * Supplies the subscribe action behind FoodCart.observeItemsById: each subscription scans the
 * cart's items as they are at that moment, emits the matches as one list and then completes.
 */
package com.valvaro.food.data;

import com.zalreto.utilities.StringUtils;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;

import java.util.ArrayList;
import java.util.List;

final class CartItemsAction implements rx.Observable.OnSubscribe {
    private final FoodCart cart;
    private final String itemId;

    private CartItemsAction(FoodCart cart, String itemId) {
        this.cart = cart;
        this.itemId = itemId;
    }

    /**
     * Static factory for the private constructor; the cart and item id stay fixed for the life of
     * the action.
     */
    public static rx.Observable.OnSubscribe create(FoodCart cart, String itemId) {
        return new CartItemsAction(cart, itemId);
    }

    // Emits copies of the cart items that carry the given item id.
    @Override
    public void call(Object subscriber) {
        List<FoodItem> foodItems = new ArrayList<>();
        for (FoodItem item : cart.getItems()) {
            // Ids match ignoring case; with no match the subscriber still gets an empty list
            // before completion.
            if (item.itemId.equalsIgnoreCase(itemId)) {
                foodItems.add(StringUtils.convert(item, FoodItem.class));
            }
        }
        ((rx.Subscriber) subscriber).onNext(foodItems);
        ((rx.Subscriber) subscriber).onCompleted();
    }
}
