/*
 * Ignores save outcomes. It is used at the top level and for any parent whose parentId is not
 * 1018.
 */
package com.valvaro.newfeed.preference;

import modularity.core.FeedPreference;

public class NoOpPreferenceListener implements PreferenceSaveListener {

    @Override public void onPreferenceSaved(final FeedPreference preference) {

    }

    @Override public void onPreferenceSaveFailed(final FeedPreference preference) {

    }
}
