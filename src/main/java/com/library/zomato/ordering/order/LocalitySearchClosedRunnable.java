package com.library.zomato.ordering.order;

/**
 * Runs shortly after the home locality search closed: ends the search state and hides the
 * keyboard.
 */
class LocalitySearchClosedRunnable implements Runnable {

    final ZomatoOrderingHome home;

    LocalitySearchClosedRunnable(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void run() {
        if (home.destroyed) {
            return;
        }
        home.localitySearchActive = false;
        home.localitySearchOpened = false;
        home.hideKeyboard();
    }
}
