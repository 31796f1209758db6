/*
 * An RxJava Action1 that, for any value it receives, only logs the location event
 * "food_restaurant_card_clicked" through the adapter of the SwiggyFoodpandaCardViewHolder it was
 * created with.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

final class ZomatoClickTrackAction
        implements Action1 {

    private final SwiggyFoodpandaCardViewHolder parent;

    private ZomatoClickTrackAction(final SwiggyFoodpandaCardViewHolder parent) {
        this.parent = parent;
    }

    public static Action1 create(final SwiggyFoodpandaCardViewHolder parent) {
        return new ZomatoClickTrackAction(parent);
    }

    @Override
    public void call(final Object o) {
        parent.adapter.logLocation("food_restaurant_card_clicked");
    }
}
