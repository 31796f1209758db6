/*
 * Shared singleton dialog click listener that passes the dialog and the pressed button index to
 * DriverDetailsFragment$12.handleDialogClick; it holds no state.
 */
package com.valvaro.cabs;

import android.content.DialogInterface;

final class DriverDetailsDialogClickListener implements DialogInterface.OnClickListener {

    private static final DriverDetailsDialogClickListener INSTANCE = new DriverDetailsDialogClickListener();

    private DriverDetailsDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DriverDetailsFragment$12.handleDialogClick(dialog, which);
    }
}
