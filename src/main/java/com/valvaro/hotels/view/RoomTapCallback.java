/*
 * Reports a tap on a room option's radio button to the HotelDetailView listener with the holder's
 * current indexes, just as RoomClickCallback does for the row.
 */
package com.valvaro.hotels.view;

import com.valvaro.hotels.listeners.HotelDetailView;

final class RoomTapCallback implements rx.functions.Action1<Void> {

    private final RoomOptionViewHolder roomViewHolder;
    private final HotelDetailView listener;

    private RoomTapCallback(RoomOptionViewHolder roomViewHolder,
                            HotelDetailView listener) {
        this.roomViewHolder = roomViewHolder;
        this.listener = listener;
    }

    public static rx.functions.Action1<Void> create(RoomOptionViewHolder holder, HotelDetailView listener) {
        return new RoomTapCallback(holder, listener);
    }

    @Override
    public void call(Void unused) {
        // Argument order is option index, then room index, the reverse of the order of bind's
        // roomIndex and optionIndex parameters.
        this.listener.onRoomCountChanged(this.roomViewHolder.optionIndex, this.roomViewHolder.roomIndex);
    }
}
