/*
 * Sends every dialog button click, with the dialog and its which value, to the static
 * OutstationV2ListingFragment.onDialogClick through one shared listener instance.
 */
package com.valvaro.outstationv2.fragments;

import android.content.DialogInterface;

final class ListingDialogClickListener implements DialogInterface.OnClickListener {
    private static final ListingDialogClickListener INSTANCE = new ListingDialogClickListener();

    private ListingDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OutstationV2ListingFragment.onDialogClick(dialog, which);
    }
}
