/*
 * Reports a tap on a room option row to the HotelDetailView listener, passing the holder's option
 * and room indexes.
 */
package com.valvaro.hotels.view;

import com.valvaro.hotels.listeners.HotelDetailView;

final class RoomClickCallback implements rx.functions.Action1<Void> {

    private final RoomOptionViewHolder roomViewHolder;
    private final HotelDetailView listener;

    private RoomClickCallback(RoomOptionViewHolder roomViewHolder,
                              HotelDetailView listener) {
        this.roomViewHolder = roomViewHolder;
        this.listener = listener;
    }

    public static rx.functions.Action1<Void> create(RoomOptionViewHolder holder, HotelDetailView listener) {
        return new RoomClickCallback(holder, listener);
    }

    @Override
    public void call(Void unused) {
        // The indexes are read when the event arrives, not at creation, so a recycled holder
        // reports whatever its last bind set.
        this.listener.onRoomCountChanged(this.roomViewHolder.optionIndex, this.roomViewHolder.roomIndex);
    }
}
