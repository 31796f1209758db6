/*
 * Forwards a DialogInterface click to UberCabDetailsFragment.onDialogOptionSelected with the
 * dialog and the int i, which is the clicked button or item position.
 * UberCabDetailsDialogClickListener sends clicks to selectPaymentOption instead.
 */
package com.valvaro.cabs.fragments;

import android.content.DialogInterface;

final class UberCabDetailsSecondDialogClickListener implements DialogInterface.OnClickListener {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondDialogClickListener(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.onDialogOptionSelected(dialogInterface, i);
    }
}
