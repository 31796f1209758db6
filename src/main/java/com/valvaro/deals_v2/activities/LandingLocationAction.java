package com.valvaro.deals_v2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * Rx callback bound to one DealOnlineOfflineLandingActivity. call casts each emitted value to
 * UserLocation and passes it to handleUserLocation, so the stream it subscribes to must emit
 * UserLocation values or null.
 */
final class LandingLocationAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingLocationAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingLocationAction(activity);
    }

    @Override
    public void call(Object data) {
        activity.handleUserLocation((UserLocation) data);
    }
}
