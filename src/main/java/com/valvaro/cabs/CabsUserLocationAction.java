/*
 * Rx callback that updates the destination from each emitted UserLocation through
 * CabsActivity.updateDestination, using the activity captured at creation.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class CabsUserLocationAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsUserLocationAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsUserLocationAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.updateDestination(this.activity, (UserLocation) value);
    }
}
