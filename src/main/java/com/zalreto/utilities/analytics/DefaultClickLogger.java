/*
 * Sends ClickHandler events to AnalyticsTracker, adding network_strength first and naming each
 * event click_basic or click_advanced according to the handler method that ran.
 */
package com.zalreto.utilities.analytics;

import android.content.Context;
import android.support.annotation.NonNull;

public class DefaultClickLogger implements ClickHandler {

    public Context context;

    public DefaultClickLogger(Context context) {
        this.context = context;
    }

    @Override
    public void onBasicClick(@NonNull ClickEventBuilder builder) {
        addNetworkStrength(builder);
        AnalyticsTracker.trackWithData("click_basic", builder.params);
    }

    @Override
    public void onAdvancedClick(@NonNull ClickEventBuilder builder) {
        addNetworkStrength(builder);
        AnalyticsTracker.trackWithData("click_advanced", builder.params);
    }

    /**
     * Written into the caller's builder at send time, replacing any earlier network_strength; a
     * null context yields -1.
     */
    private void addNetworkStrength(@NonNull ClickEventBuilder builder) {
        // Add default params.
        builder.params.putValue("network_strength", NetworkUtils.getNetworkType(context));
    }
}
