/*
 * A single shared, stateless key listener that hands every key event on a dialog to
 * CabBookingDialog.isBackKey and returns that boolean, telling the dialog whether the event was
 * consumed.
 */
package com.valvaro.cabs.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CabBookingKeyListener implements DialogInterface.OnKeyListener {

    private static final CabBookingKeyListener INSTANCE = new CabBookingKeyListener();

    private CabBookingKeyListener() {
    }

    public static DialogInterface.OnKeyListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return CabBookingDialog.isBackKey(dialogInterface, keyCode, keyEvent);
    }
}
