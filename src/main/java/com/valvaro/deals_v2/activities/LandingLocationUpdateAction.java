/*
 * Rx callback bound to one DealOnlineOfflineLandingActivity. Each emitted value is cast to
 * UserLocation and passed to handleLocationUpdate; a null goes through unchanged, while any other
 * type throws ClassCastException before the activity is called.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class LandingLocationUpdateAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingLocationUpdateAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingLocationUpdateAction(activity);
    }

    @Override
    public void call(Object data) {
        activity.handleLocationUpdate((UserLocation) data);
    }
}
