/*
 * Forwards each emitted HotelBookingCancelData to HotelBookingCancelDialog.handleData together
 * with the dialog captured by create, so a subscriber can deliver data to that dialog; the action
 * keeps a strong reference to its dialog.
 */
package com.valvaro.hotels.dialogs;

import com.valvaro.hotels.models.HotelBookingCancelData;

final class BookingCancelDataAction implements rx.functions.Action1<HotelBookingCancelData> {
    private final HotelBookingCancelDialog owner;

    private BookingCancelDataAction(HotelBookingCancelDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<HotelBookingCancelData> create(HotelBookingCancelDialog owner) {
        return new BookingCancelDataAction(owner);
    }

    @Override
    public void call(HotelBookingCancelData cancelData) {
        HotelBookingCancelDialog.handleData(this.owner, cancelData);
    }
}
