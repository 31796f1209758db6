/*
 * Confirmation-dialog listener that binds a CabsListFragment to one CabsAddAccountEvent. The
 * integer result of a dialog button reaches onAccountScannerCancelChoice together with the event
 * stored here.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabsAddAccountEvent;

import modularity.cabs.ConfirmationDialog;

final class CabsListAddAccountClickListener implements ConfirmationDialog.DialogActionListener {

    private final CabsListFragment fragment;
    private final CabsAddAccountEvent event;

    private CabsListAddAccountClickListener(final CabsListFragment fragment,
                                            final CabsAddAccountEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    /**
     * Each call builds a new instance, so each dialog keeps its own event.
     */
    public static ConfirmationDialog.DialogActionListener create(final CabsListFragment fragment,
                                              final CabsAddAccountEvent event) {
        return new CabsListAddAccountClickListener(fragment, event);
    }

    @Override
    public void onClick(final int result) {
        CabsListFragment.onAccountScannerCancelChoice(fragment, event, result);
    }
}
