package com.valvaro.hotels.dialogs;

import com.valvaro.hotels.models.HotelBookingCancelData;

/**
 * Delivers cancellation data to HotelBookingCancelDialog.handleData for the dialog that created
 * this action.
 */
final class BookingCancelDataAction implements i.d.c_2<HotelBookingCancelData> {
    private final HotelBookingCancelDialog owner;

    private BookingCancelDataAction(HotelBookingCancelDialog owner) {
        this.owner = owner;
    }

    public static i.d.c_2<HotelBookingCancelData> create(HotelBookingCancelDialog owner) {
        return new BookingCancelDataAction(owner);
    }

    @Override
    public void call(HotelBookingCancelData cancelData) {
        HotelBookingCancelDialog.handleData(this.owner, cancelData);
    }
}
