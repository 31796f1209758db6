/*
 * Runnable for the UI handler that moves the tracker's cab marker directly to one LatLng when the
 * directions request gives no response. The worker thread waits on the given latch until the move
 * ends.
 */
package com.valvaro.cabs.tracking;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.CountDownLatch;

import modularity.cabs.MapUtils;

final class LatLngMoveTask implements Runnable {

    private final CabMarkerAnimator tracker;
    private final LatLng latLng;
    private final CountDownLatch latch;

    private LatLngMoveTask(CabMarkerAnimator tracker, LatLng latLng, CountDownLatch latch) {
        this.tracker = tracker;
        this.latLng = latLng;
        this.latch = latch;
    }

    public static Runnable create(CabMarkerAnimator tracker, LatLng latLng, CountDownLatch latch) {
        return new LatLngMoveTask(tracker, latLng, latch);
    }

    @Override
     public void run() {
        // Converts the LatLng into Coordinates, then runs the same direct animation that
        // LatLngMoveSecondTask uses.
        tracker.animateToPoint(MapUtils.toPlainLatLng(latLng),latch);
    }
}
