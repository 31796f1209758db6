/*
 * Forwards each throttled CTA click to its holder's onRideClicked, which emits the ride that
 * holder last bound; the click value itself is ignored.
 */
package com.valvaro.cabs.views;

import rx.functions.Action1;

final class UpcomingRideClickAction implements Action1 {
    private final UpcomingRideViewHolder viewHolder;

    private UpcomingRideClickAction(UpcomingRideViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static Action1 create(UpcomingRideViewHolder viewHolder) {
        return new UpcomingRideClickAction(viewHolder);
    }

    @Override
    public void call(Object o) {
        this.viewHolder.onRideClicked();
    }
}
