/*
 * Runnable that holds a list fragment and an error message, both fixed when create is called. Each
 * run passes that same pair to OfflineCabsListFragment.displayErrorMessage, so the display can
 * happen later than the point where the message was produced.
 */
package com.zalreto.ui.offlinecabs;

final class OfflineCabsListRunnable implements Runnable {
    private final OfflineCabsListFragment fragment;
    private final String message;

    private OfflineCabsListRunnable(OfflineCabsListFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public static Runnable create(OfflineCabsListFragment fragment, String message) {
        return new OfflineCabsListRunnable(fragment, message);
    }

    @Override
    public void run() {
        OfflineCabsListFragment.displayErrorMessage(fragment, message);
    }
}
