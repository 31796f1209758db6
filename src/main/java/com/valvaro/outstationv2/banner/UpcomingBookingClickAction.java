/*
 * Click subscriber for the view-all bookings area: on every throttled click it emits true to the
 * subject passed as advanceQuotesCallback, carrying no booking data.
 */
package com.valvaro.outstationv2.banner;

final class UpcomingBookingClickAction implements rx.functions.Action1 {
    private final rx.subjects.PublishSubject<Boolean> callback;

    private UpcomingBookingClickAction(rx.subjects.PublishSubject<Boolean> advanceQuotesCallback) {
        this.callback = advanceQuotesCallback;
    }

    public static rx.functions.Action1 create(rx.subjects.PublishSubject<Boolean> advanceQuotesCallback) {
        return new UpcomingBookingClickAction(advanceQuotesCallback);
    }

    @Override
    public void call(Object o) {
        this.callback.onNext(Boolean.valueOf(true));
    }
}
