/*
 * Action that unboxes an Integer position and asks its HotelIconFilterAdapter to redraw that row,
 * so a value of 4 calls notifyItemChanged(4). Each adapter gets its own instance from forAdapter.
 */
package com.valvaro.hotels.adapters;

import rx.functions.Action1;

final class NotifyItemChangedAction implements Action1 {
    private final HotelIconFilterAdapter adapter;

    private NotifyItemChangedAction(HotelIconFilterAdapter hotelIconFilterAdapter) {
        this.adapter = hotelIconFilterAdapter;
    }

    public static Action1 forAdapter(HotelIconFilterAdapter hotelIconFilterAdapter) {
        return new NotifyItemChangedAction(hotelIconFilterAdapter);
    }

    @Override
    public void call(Object obj) {
        int intValue = ((Integer) obj).intValue();
        this.adapter.notifyItemChanged(intValue);
    }
}
