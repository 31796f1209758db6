package com.valvaro.hotels.activities;

/**
 * Forwards a Void signal to refreshDetail, separate from HotelDetailVoidHandler's path.
 */
final class HotelDetailRefreshHandler implements i.d.c_2 {

    private final HotelDetailActivity activity;

    private HotelDetailRefreshHandler(HotelDetailActivity hotelDetailActivity) {
        this.activity = hotelDetailActivity;
    }

    public static i.d.c_2 a(HotelDetailActivity hotelDetailActivity) {
        return new HotelDetailRefreshHandler(hotelDetailActivity);
    }

    @Override
    public void call(Object obj) {
        // The payload carries no data.
        this.activity.refreshDetail((Void) obj);
    }
}
