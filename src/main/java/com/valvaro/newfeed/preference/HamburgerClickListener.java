/*
 * Shared click listener that records an analytics event when the preference with id 1018 is
 * selected. PreferenceListenerFactory returns it, and FeedPreferenceActivity calls it before
 * pushing the child screen.
 */
package com.valvaro.newfeed.preference;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;

import modularity.core.FeedPreference;

final class HamburgerClickListener implements PreferenceClickListener {
    private static final HamburgerClickListener INSTANCE = new HamburgerClickListener();

    private HamburgerClickListener() {
    }

    public static PreferenceClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(final FeedPreference preference) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs").setScreen("settings")
                .setEventDescFromResource(R2.StringIds.tz_cabs_preferred_cab_provider_selector_clicked)
                .setDesc1("hamburger");
        // The event's description is always "hamburger", whatever preference is passed. The event
        // is sent only when AppUtils.isMobileEndsWith4() returns true.
        if(AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(builder);
        }
    }
}
