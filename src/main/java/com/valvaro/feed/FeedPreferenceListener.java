/*
 * Callbacks that a preference row uses to report a change, a toggled position and the result of a
 * save.
 */
package com.valvaro.feed;

import modularity.core.FeedPreference;

public interface FeedPreferenceListener {
    void onPreferenceChanged(FeedPreference preference);

    void onPositionToggled(int position);

    void onPreferenceSaved(FeedPreference preference);

    void onSaveFailed();
}
