/*
 * Implements ResultCallback for the landing activity. onResult passes the raw HashMap of
 * permission results unchanged to handlePermissions, so any reading of its keys and values happens
 * in the activity.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class LandingPermissionsHandler implements ResultCallback {
    private final HomeServicesV2LandingActivity target;

    private LandingPermissionsHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static ResultCallback create(HomeServicesV2LandingActivity target) {
        return new LandingPermissionsHandler(target);
    }

    @Override
    public void onResult(HashMap permissionResults) {
        target.handlePermissions(permissionResults);
    }
}
