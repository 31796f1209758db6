/*
 * Executor task that asks the given queue to flush each time the schedule fires; it holds no other
 * state.
 */
package com.zalreto.analytics.handler;

final class FlushRunnable implements Runnable {

    private final EventQueue queue;

    private FlushRunnable(EventQueue queue) {
        this.queue = queue;
    }

    public static Runnable create(EventQueue queue) {
        return new FlushRunnable(queue);
    }

    @Override
    public void run() {
        queue.requestFlush();
    }
}
