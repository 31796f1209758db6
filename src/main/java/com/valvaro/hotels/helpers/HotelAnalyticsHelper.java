package com.valvaro.hotels.helpers;

import android.support.annotation.StringRes;

/**
 * Click events of the hotel detail and booking screens; they go out like every other hotel event.
 */
public final class HotelAnalyticsHelper {

    private HotelAnalyticsHelper() {
    }

    public static void trackEvent(@StringRes int event, String screen, String... values) {
        HotelErrorReporter.trackEvent(event, screen, values);
    }
}
