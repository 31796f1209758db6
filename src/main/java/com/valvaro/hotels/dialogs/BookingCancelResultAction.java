/*
 * Each Void emission it receives becomes a call to HotelBookingCancelDialog.handleResult with the
 * dialog captured by create, making it usable as an RxJava onNext callback.
 */
package com.valvaro.hotels.dialogs;

final class BookingCancelResultAction implements rx.functions.Action1<Void> {
    private final HotelBookingCancelDialog owner;

    private BookingCancelResultAction(HotelBookingCancelDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Void> create(HotelBookingCancelDialog owner) {
        return new BookingCancelResultAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelBookingCancelDialog.handleResult(this.owner, ignored);
    }
}
