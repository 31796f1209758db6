package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * Tracking action that captures only the holder; no position or item is kept, so the handler must
 * derive anything else from the holder.
 */
final class ZomatoBinderTrack implements Action1 {

    private final RestaurantCardViewHolder2 binder;

    private ZomatoBinderTrack(RestaurantCardViewHolder2 binder) {
        this.binder = binder;
    }

    public static Action1 create(RestaurantCardViewHolder2 binder) {
        return new ZomatoBinderTrack(binder);
    }

    @Override
    public void call(Object o) {
        RestaurantCardViewHolder2.onZomatoClosedClick(binder, (Void) o);
    }
}
