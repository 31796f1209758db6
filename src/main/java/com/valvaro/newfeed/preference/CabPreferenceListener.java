/*
 * Reports the outcome of saving a preference as click-analytics events in the "cabs" category on
 * the "settings" screen, with the preference name as the first description.
 * PreferenceListenerFactory gives this listener to a FeedPreferenceFragment whose parent argument
 * has parentId 1018. That fragment calls one of the two methods after each save attempt.
 */
package com.valvaro.newfeed.preference;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;

import modularity.core.FeedPreference;

public class CabPreferenceListener implements PreferenceSaveListener {

    @Override public void onPreferenceSaved(final FeedPreference preference) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R2.StringIds.tz_cabs_preferred_cab_provider_selected)
                .setScreen("settings").setDesc1(preference.name);
        // The success event is sent only when AppUtils.isMobileEndsWith4() returns true, while the
        // failure event is sent every time; the timestamp below is written either way.
        if(AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(builder);
        }

        PreferenceStore.getInstance().putLong("cabs_preference_changed", System.currentTimeMillis());
    }

    @Override public void onPreferenceSaveFailed(final FeedPreference preference) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R2.StringIds.tz_cabs_preferred_cab_provider_selection_failed)
                .setScreen("settings").setDesc1(preference.name);
        ClickEvents.sendBasicClick(builder);
    }
}
