package com.valvaro.core_payments.timer;

/**
 * Callback for visibility changes.
 */
public interface OverlayVisibilityListener {
    /**
     * Called when the visibility changes.
     *
     * @param visible true, if now visible
     */
    void onVisibilityChanged(boolean visible);
}
