/*
 * Touch listener set on the overlay's root view: any touch logs the dismissal as "tap" and then
 * removes the overlay and stops the service.
 */
package com.zalreto.ratings.services;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {

    private final RatingOverPlayStore service;

    private DismissOnTouchListener(RatingOverPlayStore service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        service.logOverlayDismissed("tap");
        service.removeOverlay();
        // Returning true marks the touch as handled, so the view's own onTouchEvent is not called
        // for it.
        return true;
    }

    public static View.OnTouchListener create(RatingOverPlayStore service) {
        return new DismissOnTouchListener(service);
    }
}
