/*
 * Shared click listener that ignores clicks. PreferenceListenerFactory returns it when the
 * selected preference is null.
 */
package com.valvaro.newfeed.preference;

import modularity.core.FeedPreference;

final class NoOpClickListener implements PreferenceClickListener {

    private final static NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    public static PreferenceClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(final FeedPreference preference) {
        // no-op
    }
}
