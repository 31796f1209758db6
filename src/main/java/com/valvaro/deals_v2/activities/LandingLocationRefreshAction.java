/*
 * Rx callback bound to one DealOnlineOfflineLandingActivity. Each emitted value is cast to
 * UserLocation and passed to handleLocationRefresh; null reaches the handler as is, and any other
 * type throws ClassCastException before the call.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class LandingLocationRefreshAction implements rx.functions.Action1 {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingLocationRefreshAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealOnlineOfflineLandingActivity activity) {
        return new LandingLocationRefreshAction(activity);
    }

    @Override
    public void call(Object data) {
        activity.handleLocationRefresh((UserLocation) data);
    }
}
