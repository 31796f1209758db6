/*
 * A key listener bound to one ErrorOptionDialog that sends every key event, with its dialog
 * interface, key code and event, to ErrorOptionDialog.access$3600. The returned boolean reports
 * whether the event was consumed.
 */
package com.valvaro.cabs.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ErrorOptionKeyListener implements DialogInterface.OnKeyListener {

    private final ErrorOptionDialog dialog;

    private ErrorOptionKeyListener(ErrorOptionDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(ErrorOptionDialog dialog) {
        return new ErrorOptionKeyListener(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return ErrorOptionDialog.access$3600(dialog, dialogInterface, keyCode, keyEvent);
    }
}
