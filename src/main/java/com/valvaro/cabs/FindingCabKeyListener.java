/*
 * Stateless singleton dialog key listener whose result comes from
 * FindingCabWaitingDialogue.isBackKey; a true result tells the dialog the key event was consumed.
 */
package com.valvaro.cabs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FindingCabKeyListener implements DialogInterface.OnKeyListener {

    private static final FindingCabKeyListener INSTANCE = new FindingCabKeyListener();

    private FindingCabKeyListener() {
    }

    public static DialogInterface.OnKeyListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return FindingCabWaitingDialogue.isBackKey(dialogInterface, i, keyEvent);
    }
}
