/*
 * Delivers each HotelBookingCancelData value from an RxJava stream to handleCancelData on the
 * bound HotelCancelActivity; the handler keeps only the activity reference.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.HotelBookingCancelData;

final class CancelDataHandler implements rx.functions.Action1 {

    private final HotelCancelActivity activity;

    private CancelDataHandler(HotelCancelActivity hotelCancelActivity) {
        this.activity = hotelCancelActivity;
    }

    public static rx.functions.Action1 create(HotelCancelActivity hotelCancelActivity) {
        return new CancelDataHandler(hotelCancelActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits any other type.
        this.activity.handleCancelData((HotelBookingCancelData) obj);
    }
}
