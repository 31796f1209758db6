/*
 * Runnable for the UI handler that moves the tracker's cab marker directly to one LatLng.
 * fetchDirectionsAndAnimate uses it when a route is longer than 130, and the waiting worker thread
 * resumes once the latch is counted down.
 */
package com.valvaro.cabs.tracking;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.CountDownLatch;

import modularity.cabs.MapUtils;

final class LatLngMoveSecondTask implements Runnable {

    private final CabMarkerAnimator tracker;
    private final LatLng latLng;
    private final CountDownLatch latch;

    private LatLngMoveSecondTask(CabMarkerAnimator tracker, LatLng latLng, CountDownLatch latch) {
        this.tracker = tracker;
        this.latLng = latLng;
        this.latch = latch;
    }

    public static Runnable create(CabMarkerAnimator tracker, LatLng latLng, CountDownLatch latch) {
        return new LatLngMoveSecondTask(tracker, latLng, latch);
    }

    @Override
     public void run() {
        // Converts the LatLng into Coordinates, then defers to animateToPoint, which must run on
        // the UI thread.
        tracker.animateToPoint(MapUtils.toPlainLatLng(latLng),latch);
    }
}
