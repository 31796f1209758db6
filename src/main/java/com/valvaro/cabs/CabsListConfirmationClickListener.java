/*
 * Confirmation-dialog listener bound to one fragment and one CabScanner. The chosen result is
 * handled by onScannerCancelChoice for that scanner.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabScanner;

import modularity.cabs.ConfirmationDialog;

final class CabsListConfirmationClickListener implements ConfirmationDialog.DialogActionListener {

    private final CabsListFragment fragment;
    private final CabScanner scanner;

    private CabsListConfirmationClickListener(final CabsListFragment fragment, final CabScanner scanner) {
        this.fragment = fragment;
        this.scanner = scanner;
    }

    /**
     * Each call builds a fresh listener, so dialogs for different scanners do not share a scanner
     * reference.
     */
    public static ConfirmationDialog.DialogActionListener create(final CabsListFragment fragment, final CabScanner scanner) {
        return new CabsListConfirmationClickListener(fragment, scanner);
    }

    @Override
    public void onClick(final int result) {
        CabsListFragment.onScannerCancelChoice(fragment, scanner, result);
    }
}
