/*
 * Adapts a ConfirmationDialog action callback into CabBaseFragment.startBookingFlow, so the option
 * picked in the dialog starts the fragment's booking flow. The fragment is bound once through bind
 * and stays referenced for the listener's lifetime.
 */
package com.valvaro.cabs.fragments;

import modularity.cabs.ConfirmationDialog;

final class CabBaseConfirmationListener implements ConfirmationDialog.DialogActionListener {
    private final CabBaseFragment fragment;

    private CabBaseConfirmationListener(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static ConfirmationDialog.DialogActionListener bind(CabBaseFragment fragment) {
        return new CabBaseConfirmationListener(fragment);
    }

    @Override
    public void onClick(int selection) {
        fragment.startBookingFlow(selection);
    }
}
