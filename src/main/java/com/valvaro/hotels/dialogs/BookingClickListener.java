/*
 * Click listener that hands every click, with the clicked view, to HotelBookingDialog.handleClick
 * along with the dialog instance supplied to create.
 */
package com.valvaro.hotels.dialogs;

import android.view.View;

final class BookingClickListener implements View.OnClickListener {
    private final HotelBookingDialog owner;

    private BookingClickListener(HotelBookingDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HotelBookingDialog owner) {
        return new BookingClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        HotelBookingDialog.handleClick(this.owner, view);
    }
}
