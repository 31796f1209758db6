/*
 * Bridges a Void stream to HotelBookingCancelDialog: every emission calls the static handleDone
 * with the dialog given to create, which is held in a final field.
 */
package com.valvaro.hotels.dialogs;

final class BookingCancelDoneAction implements rx.functions.Action1<Void> {
    private final HotelBookingCancelDialog owner;

    private BookingCancelDoneAction(HotelBookingCancelDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Void> create(HotelBookingCancelDialog owner) {
        return new BookingCancelDoneAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelBookingCancelDialog.handleDone(this.owner, ignored);
    }
}
