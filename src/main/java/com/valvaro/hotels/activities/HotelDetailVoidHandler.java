/*
 * Same shape as HotelDetailRefreshHandler but targets handleDetailEvent: each Void event, whose
 * value can only be null, becomes one call on the captured HotelDetailActivity.
 */
package com.valvaro.hotels.activities;

final class HotelDetailVoidHandler implements rx.functions.Action1 {

    private final HotelDetailActivity activity;

    private HotelDetailVoidHandler(HotelDetailActivity hotelDetailActivity) {
        this.activity = hotelDetailActivity;
    }

    public static rx.functions.Action1 create(HotelDetailActivity hotelDetailActivity) {
        return new HotelDetailVoidHandler(hotelDetailActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleDetailEvent((Void) obj);
    }
}
