/*
 * ResultCallback that forwards every HashMap result to handleMap on the
 * DealOnlineOfflineLandingActivity given to create. The map is passed on as the same reference,
 * with no checks in this class.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class LandingMapAction implements ResultCallback {

    private final DealOnlineOfflineLandingActivity activity;

    private LandingMapAction(DealOnlineOfflineLandingActivity activity) {
        this.activity = activity;
    }

    public static ResultCallback create(DealOnlineOfflineLandingActivity activity) {
        return new LandingMapAction(activity);
    }

    @Override
    public void onResult(HashMap map) {
        activity.handleMap(map);
    }
}
