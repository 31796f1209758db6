/*
 * Periodic task that asks a LogQueue to flush; LogQueue schedules it every ten seconds, and the
 * flush itself runs on the queue's handler thread.
 */
package com.zalreto.utilities.tracking;

final class FlushLogRunnable implements Runnable {

    private final LogQueue owner;

    private FlushLogRunnable(LogQueue owner) {
        this.owner = owner;
    }

    public static Runnable create(LogQueue owner) {
        return new FlushLogRunnable(owner);
    }

    @Override
    public void run() {
        owner.requestFlush();
    }
}
