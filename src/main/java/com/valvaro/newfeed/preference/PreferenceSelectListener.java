/*
 * Receives the FeedPreference of a category row clicked while enabled.
 */
package com.valvaro.newfeed.preference;

import modularity.core.FeedPreference;

public interface PreferenceSelectListener {

    void onPreferenceSelected(FeedPreference preference);
}
