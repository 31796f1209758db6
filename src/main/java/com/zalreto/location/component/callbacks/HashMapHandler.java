/*
 * Permission result callback that hands the raw result map, together with the held
 * LocationSearchActivity, to LocationSearchActivity.onLocationPermissionResult; it adds no
 * handling of its own, so the map is passed on exactly as received.
 */
package com.zalreto.location.component.callbacks;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class HashMapHandler implements ResultCallback {
    private final LocationSearchActivity presenter;

    private HashMapHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(LocationSearchActivity presenter) {
        return new HashMapHandler(presenter);
    }

    @Override // com.zalreto.permissions.ResultCallback
    public void onResult(HashMap permResultMap) {
        LocationSearchActivity.onLocationPermissionResult(presenter, permResultMap);
    }
}
