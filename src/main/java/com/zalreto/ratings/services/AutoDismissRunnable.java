/*
 * Runnable posted by RatingOverPlayStore.onCreate to fire 7000 ms after creation; it removes the
 * overlay, which also stops the service, and then logs the dismissal as "auto".
 */
package com.zalreto.ratings.services;

final class AutoDismissRunnable implements Runnable {

    private final RatingOverPlayStore service;

    private AutoDismissRunnable(RatingOverPlayStore service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.removeOverlay();
        service.logOverlayDismissed("auto");
    }

    public static Runnable create(RatingOverPlayStore service) {
        return new AutoDismissRunnable(service);
    }
}
