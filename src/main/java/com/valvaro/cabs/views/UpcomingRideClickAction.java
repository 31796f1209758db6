package com.valvaro.cabs.views;

import i.d.c_2;

/**
 * Throttled-click subscriber that forwards any click item to the holder; the item itself is
 * ignored.
 */
final class UpcomingRideClickAction implements c_2 {
    private final UpcomingRideViewHolder viewHolder;

    private UpcomingRideClickAction(UpcomingRideViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static c_2 create(UpcomingRideViewHolder viewHolder) {
        return new UpcomingRideClickAction(viewHolder);
    }

    @Override
    public void call(Object o) {
        this.viewHolder.onRideClicked();
    }
}
