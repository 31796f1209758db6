/*
 * Routes a DialogInterface click to UberCabDetailsFragment.selectPaymentOption. The dialog and the
 * int i, which is the clicked button or item position, are passed to the fragment unchanged.
 */
package com.valvaro.cabs.fragments;

import android.content.DialogInterface;

final class UberCabDetailsDialogClickListener implements DialogInterface.OnClickListener {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsDialogClickListener(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.selectPaymentOption(dialogInterface, i);
    }
}
