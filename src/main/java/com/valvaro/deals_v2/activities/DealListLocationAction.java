/*
 * Rx callback bound to one DealListActivity. call casts each emitted value to UserLocation and
 * forwards it to handleUserLocation, so the subscribed stream must emit UserLocation values or
 * null.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class DealListLocationAction implements rx.functions.Action1 {

    private final DealListActivity activity;

    private DealListLocationAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealListActivity activity) {
        return new DealListLocationAction(activity);
    }

    @Override
    public void call(Object data) {
        activity.handleUserLocation((UserLocation) data);
    }
}
