/*
 * Rx callback that initialises each emitted GoogleMap through CabsActivity.initMap, together with
 * the activity and a Bundle captured at creation.
 */
package com.valvaro.cabs;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapBundleAction implements rx.functions.Action1 {
    private final CabsActivity activity;
    private final Bundle bundle;

    private CabsMapBundleAction(CabsActivity cabsActivity, Bundle bundle) {
        this.activity = cabsActivity;
        // The Bundle is held by reference, so every run of this action sets the map up from that
        // same Bundle object.
        this.bundle = bundle;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity, Bundle bundle) {
        return new CabsMapBundleAction(cabsActivity, bundle);
    }

    @Override
    public void call(Object value) {
        CabsActivity.initMap(this.activity, this.bundle, (GoogleMap) value);
    }
}
