package com.valvaro.cabs;

/**
 * Abstraction of selection events.
 */
public interface CabsSelectionListener {
    /**
     * On item selected.
     *
     * @param index New index.
     */
    void onItemSelected(int index);

    /**
     * Event is cancelled.
     */
    void onCancelled();

    /**
     * A booking is placed and is now being tracked.
     */
    default void showTrackingState() {
    }
}
