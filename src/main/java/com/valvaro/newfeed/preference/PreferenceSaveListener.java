/*
 * Per-screen hook that FeedPreferenceFragment calls with its selected preference after a save
 * succeeds or fails.
 */
package com.valvaro.newfeed.preference;

import modularity.core.FeedPreference;

public interface PreferenceSaveListener {
    void onPreferenceSaved(FeedPreference preference);
    void onPreferenceSaveFailed(FeedPreference preference);
}
