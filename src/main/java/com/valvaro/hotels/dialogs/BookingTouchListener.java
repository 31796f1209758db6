/*
 * A stateless, shared touch listener: every touch event on a view goes to
 * HotelBookingDialog.handleTouch, and its return value decides whether the event counts as
 * consumed.
 */
package com.valvaro.hotels.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class BookingTouchListener implements View.OnTouchListener {
    private static final BookingTouchListener INSTANCE = new BookingTouchListener();

    private BookingTouchListener() { }

    public static View.OnTouchListener instance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return HotelBookingDialog.handleTouch(view, event);
    }
}
