/*
 * Adapts one listing fragment into a dialog dismiss listener, passing the dismissed dialog to its
 * onDismissed method.
 */
package com.valvaro.outstationv2.fragments;

import android.content.DialogInterface;

final class ListingDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Held strongly, so the fragment stays reachable for as long as the dialog keeps this
     * listener.
     */
    private final OutstationV2ListingFragment fragment;

    private ListingDismissListener(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(OutstationV2ListingFragment fragment) {
        return new ListingDismissListener(fragment);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.onDismissed(dialog);
    }
}
