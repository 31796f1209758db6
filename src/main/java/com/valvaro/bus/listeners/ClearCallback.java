package com.valvaro.bus.listeners;

/**
 * Told when the held state must be cleared.
 */
public interface ClearCallback {
    void onClear();
}
