/*
 * Rx callback that hands each emitted GoogleMap, with the captured activity, to
 * CabsActivity.onMapSetup.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapSetupAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsMapSetupAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsMapSetupAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        // The activity stays referenced for as long as a subscription keeps this action.
        CabsActivity.onMapSetup(this.activity, (GoogleMap) value);
    }
}
