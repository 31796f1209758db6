/*
 * Turns a Void-typed RxJava event, which can only carry null, into a call to handleCancelEvent on
 * the HotelCancelActivity bound by create.
 */
package com.valvaro.hotels.activities;

final class CancelVoidHandler implements rx.functions.Action1 {

    private final HotelCancelActivity activity;

    private CancelVoidHandler(HotelCancelActivity hotelCancelActivity) {
        this.activity = hotelCancelActivity;
    }

    public static rx.functions.Action1 create(HotelCancelActivity hotelCancelActivity) {
        return new CancelVoidHandler(hotelCancelActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleCancelEvent((Void) obj);
    }
}
