package com.zalreto.callback;

/**
 * Basic callback interface. Any subscriber can use this to subscribe to updates
 * from a producer without explicitly creating Callbacks.
 */
public interface CallbackProvider extends Releasable {
    /**
     * Returns the callback a subscriber receives; implementations decide what its events do.
     */
    Callback createCallback();
}
