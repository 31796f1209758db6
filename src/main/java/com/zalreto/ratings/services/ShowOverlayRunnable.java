/*
 * Runnable posted by RatingOverPlayStore.onCreate to run after 2000 ms; it attaches the service's
 * overlay view with the layout params built there and then logs the overlay as shown.
 */
package com.zalreto.ratings.services;

import android.view.WindowManager;

final class ShowOverlayRunnable implements Runnable {

    private final RatingOverPlayStore service;

    private final WindowManager.LayoutParams params;

    private ShowOverlayRunnable(RatingOverPlayStore service, WindowManager.LayoutParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public void run() {
        service.windowManager.addView(service.overlayView, params);
        service.logOverlayShown();
    }

    public static Runnable create(RatingOverPlayStore service, WindowManager.LayoutParams params) {
        return new ShowOverlayRunnable(service, params);
    }
}
