package com.zalreto.callback;

/**
 * Interface for callbacks to pass event data between classes.
 */
public interface Callback extends Releasable {
    /**
     * Receive events from callback producers.
     *
     * @param event The event details as required by the callback implementation
     */
    void onEvent(Object event);
}
