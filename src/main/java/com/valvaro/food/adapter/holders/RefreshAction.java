/*
 * Turns each Rx event into a static onVoidComplete call, with one instance built per holder
 * through create.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * Forwards a Void event to RestaurantViewHolder4.onVoidComplete for one holder.
 */
final class RefreshAction implements Action1 {

    private final RestaurantViewHolder4 owner;

    private RefreshAction(RestaurantViewHolder4 owner) {
        this.owner = owner;
    }

    public static Action1 create(RestaurantViewHolder4 owner) {
        return new RefreshAction(owner);
    }

    @Override
    public void call(Object o) {
        // Only the event is forwarded, and any non-null payload other than Void throws
        // ClassCastException.
        RestaurantViewHolder4.onVoidComplete((Void) o);
    }
}
