package com.valvaro.feed;

/**
 * Supplies a checked state and an integer type for a preference entry.
 */
public interface FeedPreferenceSource {
    boolean isChecked();

    int getType();
}
