/*
 * Shared, stateless click listener that ignores clicks. PreferenceListenerFactory returns it for
 * any non-null preference whose id has no dedicated listener.
 */
package com.valvaro.newfeed.preference;

import modularity.core.FeedPreference;

final class DefaultClickListener implements PreferenceClickListener {

    private static final DefaultClickListener INSTANCE = new DefaultClickListener();

    private DefaultClickListener() {
    }

    public static PreferenceClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(final FeedPreference preference) {
        // default do nothing.
    }
}
