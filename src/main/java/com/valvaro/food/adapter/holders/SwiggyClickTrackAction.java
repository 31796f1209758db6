package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Handler for a closed Swiggy card. It only logs the click and opens nothing.
 */
final class SwiggyClickTrackAction
        implements c_2 {

    private final SwiggyFoodpandaCardViewHolder parent;

    private SwiggyClickTrackAction(final SwiggyFoodpandaCardViewHolder parent) {
        this.parent = parent;
    }

    public static c_2 create(final SwiggyFoodpandaCardViewHolder parent) {
        return new SwiggyClickTrackAction(parent);
    }

    @Override
    public void call(final Object o) {
        parent.adapter.logLocation("food_restaurant_card_clicked");
    }
}
