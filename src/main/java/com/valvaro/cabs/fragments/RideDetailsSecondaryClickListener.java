/*
 * Dialog click listener that relays every click, with its DialogInterface and button index
 * unchanged, to onSecondaryClick on the bound OlaRideBaseDetailsFragment. bind is the only way to
 * create one, since the constructor is private.
 */
package com.valvaro.cabs.fragments;

import android.content.DialogInterface;

final class RideDetailsSecondaryClickListener implements DialogInterface.OnClickListener {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsSecondaryClickListener(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsSecondaryClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onSecondaryClick(dialog, which);
    }
}
