/*
 * Runnable for the UI handler that animates the cab marker to one decoded route point. Short
 * routes are walked one point at a time, and the latch releases the waiting worker after each
 * point.
 */
package com.valvaro.cabs.tracking;

import java.util.concurrent.CountDownLatch;

import modularity.cabs.Coordinates;

final class SegmentMoveTask implements Runnable {

    private final CabMarkerAnimator tracker;
    private final Coordinates point;
    private final CountDownLatch latch;

    private SegmentMoveTask(CabMarkerAnimator tracker, Coordinates point, CountDownLatch latch) {
        this.tracker = tracker;
        this.point = point;
        this.latch = latch;
    }

    public static Runnable create(CabMarkerAnimator tracker, Coordinates point, CountDownLatch latch) {
        return new SegmentMoveTask(tracker,point,latch);
    }

    @Override
    public void run() {
        // The point is already Coordinates, so no conversion is needed before animating.
        tracker.animateToPoint(point,latch);
    }

}
