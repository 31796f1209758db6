/*
 * Dialog click listener that relays every click, with its DialogInterface and button index
 * unchanged, to onPrimaryClick on the bound OlaRideBaseDetailsFragment. bind is the only way to
 * create one, since the constructor is private.
 */
package com.valvaro.cabs.fragments;

import android.content.DialogInterface;

final class RideDetailsPrimaryClickListener implements DialogInterface.OnClickListener {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsPrimaryClickListener(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsPrimaryClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onPrimaryClick(dialog, which);
    }
}
