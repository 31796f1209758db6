package com.library.zomato.ordering.order;

/**
 * Lays the home locality list out again after its height was changed.
 */
class LocalityListResizeRunnable implements Runnable {

    final ZomatoOrderingHome home;

    LocalityListResizeRunnable(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void run() {
        if (!home.destroyed && home.localityListView != null) {
            home.localityListView.requestLayout();
        }
    }
}
