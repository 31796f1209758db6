/*
 * Forwards a Throwable from an RxJava error path to handleCancelError on the HotelCancelActivity
 * given to create, casting the untyped value first.
 */
package com.valvaro.hotels.activities;

final class CancelErrorHandler implements rx.functions.Action1 {

    private final HotelCancelActivity activity;

    private CancelErrorHandler(HotelCancelActivity hotelCancelActivity) {
        this.activity = hotelCancelActivity;
    }

    public static rx.functions.Action1 create(HotelCancelActivity hotelCancelActivity) {
        return new CancelErrorHandler(hotelCancelActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleCancelError((Throwable) obj);
    }
}
