/*
 * Forwards each value from an Rx stream to DealListActivity.handleLocationUpdate after casting it
 * to UserLocation. A null passes through the cast unchanged, while any other type throws
 * ClassCastException.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class DealListLocationUpdateAction implements rx.functions.Action1 {

    private final DealListActivity activity;

    private DealListLocationUpdateAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealListActivity activity) {
        return new DealListLocationUpdateAction(activity);
    }

    @Override
    public void call(Object data) {
        activity.handleLocationUpdate((UserLocation) data);
    }
}
