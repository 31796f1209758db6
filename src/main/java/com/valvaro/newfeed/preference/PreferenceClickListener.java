/*
 * Callback FeedPreferenceActivity runs when a selected row opens a child screen.
 */
package com.valvaro.newfeed.preference;

import modularity.core.FeedPreference;

public interface PreferenceClickListener {

    void onClick(final FeedPreference preference);
}
