/*
 * ResultCallback for the listing activity. onResult hands the raw, untyped HashMap of permission
 * results straight to handlePermissions without inspecting it, so the activity decides what each
 * entry means.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class ListingPermissionsHandler implements ResultCallback {
    private final HomeServicesV2ListingActivity target;

    private ListingPermissionsHandler(HomeServicesV2ListingActivity target) {
        this.target = target;
    }

    public static ResultCallback create(HomeServicesV2ListingActivity target) {
        return new ListingPermissionsHandler(target);
    }

    @Override
    public void onResult(HashMap permissionResults) {
        target.handlePermissions(permissionResults);
    }
}
