/*
 * Turns a Void-typed RxJava event into a refreshDetail call on the bound HotelDetailActivity; the
 * Void value, necessarily null, is passed through unchanged.
 */
package com.valvaro.hotels.activities;

final class HotelDetailRefreshHandler implements rx.functions.Action1 {

    private final HotelDetailActivity activity;

    private HotelDetailRefreshHandler(HotelDetailActivity hotelDetailActivity) {
        this.activity = hotelDetailActivity;
    }

    public static rx.functions.Action1 create(HotelDetailActivity hotelDetailActivity) {
        return new HotelDetailRefreshHandler(hotelDetailActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.refreshDetail((Void) obj);
    }
}
