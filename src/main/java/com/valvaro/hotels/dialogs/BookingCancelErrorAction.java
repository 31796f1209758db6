/*
 * Routes each Throwable from an RxJava stream to HotelBookingCancelDialog.handleError, paired with
 * the dialog passed to create; one instance is built per dialog, since it holds that dialog.
 */
package com.valvaro.hotels.dialogs;

final class BookingCancelErrorAction implements rx.functions.Action1<Throwable> {
    private final HotelBookingCancelDialog owner;

    private BookingCancelErrorAction(HotelBookingCancelDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Throwable> create(HotelBookingCancelDialog owner) {
        return new BookingCancelErrorAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        HotelBookingCancelDialog.handleError(this.owner, throwable);
    }
}
