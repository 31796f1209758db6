/*
 * ResultCallback that routes every HashMap result to handleMap on the DealListActivity given to
 * create. The map reference is passed on as received, with no checks here.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class DealListMapAction implements ResultCallback {

    private final DealListActivity activity;

    private DealListMapAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static ResultCallback create(DealListActivity activity) {
        return new DealListMapAction(activity);
    }

    @Override
    public void onResult(HashMap map) {
        activity.handleMap(map);
    }
}
