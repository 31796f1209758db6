/*
 * Periodic task that asks an EventQueue to flush; the flush is posted to the queue's handler
 * thread rather than run here.
 */
package com.zalreto.utilities.tracking;

final class FlushRunnable implements Runnable {

    private final EventQueue owner;

    private FlushRunnable(EventQueue owner) {
        this.owner = owner;
    }

    public static Runnable create(EventQueue owner) {
        return new FlushRunnable(owner);
    }

    @Override
    public void run() {
        owner.requestFlush();
    }
}
