/*
 * Permission result callback that passes the result map, with the activity and GoogleMap captured
 * at creation, to CabsActivity.onPermissionsResult.
 */
package com.valvaro.cabs;

import com.zalreto.permissions.ResultCallback;
import com.google.android.gms.maps.GoogleMap;

import java.util.HashMap;

final class CabsPermissionsMapAction implements ResultCallback {
    private final CabsActivity activity;
    private final GoogleMap map;

    private CabsPermissionsMapAction(CabsActivity cabsActivity, GoogleMap googleMap) {
        this.activity = cabsActivity;
        this.map = googleMap;
    }

    public static ResultCallback create(CabsActivity cabsActivity, GoogleMap googleMap) {
        return new CabsPermissionsMapAction(cabsActivity, googleMap);
    }

    @Override
    public void onResult(HashMap hashMap) {
        // The HashMap is raw, so its key and value types are whatever the caller supplies, and
        // nothing is checked here.
        CabsActivity.onPermissionsResult(this.activity, this.map, hashMap);
    }
}
