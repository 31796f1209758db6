package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Handler for a closed Zomato card. It only logs the click, with no tracking and no selection.
 */
final class ZomatoClickTrackAction
        implements c_2 {

    private final SwiggyFoodpandaCardViewHolder parent;

    private ZomatoClickTrackAction(final SwiggyFoodpandaCardViewHolder parent) {
        this.parent = parent;
    }

    public static c_2 create(final SwiggyFoodpandaCardViewHolder parent) {
        return new ZomatoClickTrackAction(parent);
    }

    @Override
    public void call(final Object o) {
        parent.adapter.logLocation("food_restaurant_card_clicked");
    }
}
