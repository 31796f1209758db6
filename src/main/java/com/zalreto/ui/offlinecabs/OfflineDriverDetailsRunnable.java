/*
 * Delays an error display. create captures a driver details fragment and a message, and each later
 * run calls OfflineDriverDetailsFragment.displayErrorMessage with that same pair.
 */
package com.zalreto.ui.offlinecabs;

final class OfflineDriverDetailsRunnable implements Runnable {
    private final OfflineDriverDetailsFragment fragment;
    private final String message;

    private OfflineDriverDetailsRunnable(OfflineDriverDetailsFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public static Runnable create(OfflineDriverDetailsFragment fragment, String message) {
        return new OfflineDriverDetailsRunnable(fragment, message);
    }

    @Override
    public void run() {
        OfflineDriverDetailsFragment.displayErrorMessage(fragment, message);
    }
}
