/*
 * Loads the airlines that offer web check-in and reports web check-in events, all under the screen
 * name "flights_web_checking". The fetch returns the API observable wrapped in
 * NetworkModule.errorTransformer. The three track methods differ only in how many detail slots
 * they fill.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel;
import com.valvaro.flightsv2.network.FlightsApi;

public class WebCheckinTracker {

    private FlightsApi api;

    private FlightsAnalyticsTracker eventBuilder;

    public WebCheckinTracker(FlightsApi api, com.zalreto.utilities.log.Logger preferences, FlightsAnalyticsTracker eventBuilder) {
        this.api = api;
        this.eventBuilder = eventBuilder;
    }

    public rx.Observable<FlightsWebCheckinAirlinesModel> fetchWebCheckinAirlines() {
        return api.getWebCheckinAirlines().compose(NetworkModule.errorTransformer());
    }

    public void trackWebCheckin(String action, String src) {
        // Prefixing with "" turns a null argument into the text null instead of passing null on.
        eventBuilder.trackEvent("" + action, "flights_web_checking", "", "" + src, "", "", "", "");
    }

    public void trackWebCheckinWithValue(String action, String src, String errorMsg) {
        eventBuilder.trackEvent("" + action, "flights_web_checking", "", "" + src, "" + errorMsg, "", "", "");
    }

    public void trackWebCheckinError(String action, String src, Throwable e, String errorMsg) {
        // The error category from AppUtils.errorType(e) goes before the caller's message.
        eventBuilder.trackEvent("" + action, "flights_web_checking", "", "" + src, "" + AppUtils.errorType(e), "" + errorMsg, "", "");
    }
}
