/*
 * Holds no state, so one shared instance serves all dialogs; each key event is delegated to
 * HotelBookingDialog.isBackKey, whose boolean result tells the dialog whether the event was
 * consumed.
 */
package com.valvaro.hotels.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BookingKeyListener implements DialogInterface.OnKeyListener {
    private static final BookingKeyListener INSTANCE = new BookingKeyListener();

    private BookingKeyListener() { }

    public static DialogInterface.OnKeyListener instance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return HotelBookingDialog.isBackKey(dialog, keyCode, event);
    }
}
