/*
 * Forwards each click to HotelOrderFareBreakupDialog.handleClick, pairing the clicked view with
 * the dialog captured when create built this listener; that dialog is held in a final field.
 */
package com.valvaro.hotels.dialogs;

import android.view.View;

final class FareBreakupClickListener implements View.OnClickListener {
    private final HotelOrderFareBreakupDialog owner;

    private FareBreakupClickListener(HotelOrderFareBreakupDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HotelOrderFareBreakupDialog owner) {
        return new FareBreakupClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        HotelOrderFareBreakupDialog.handleClick(this.owner, view);
    }
}
