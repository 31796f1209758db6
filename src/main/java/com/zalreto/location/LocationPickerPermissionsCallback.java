/*
 * Receives a permission result map and hands it, with the activity captured at creation, to the
 * activity's static onPermissionResult handler.
 */
package com.zalreto.location;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class LocationPickerPermissionsCallback implements ResultCallback {
    private final LocationPickerActivityV2 activity;

    private LocationPickerPermissionsCallback(LocationPickerActivityV2 activity) {
        this.activity = activity;
    }

    public static ResultCallback create(LocationPickerActivityV2 activity) {
        return new LocationPickerPermissionsCallback(activity);
    }

    @Override
    public void onResult(HashMap hashMap) {
        // The map is passed through as received, and the callback returns nothing to its caller.
        LocationPickerActivityV2.onPermissionResult(this.activity, hashMap);
    }
}
