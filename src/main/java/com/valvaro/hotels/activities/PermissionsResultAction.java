/*
 * Implements the permissions library's ResultCallback for one activity: when onResult is called,
 * the result map is passed unchanged to the activity's onPermissionsResult, so the activity itself
 * need not implement the callback.
 */
package com.valvaro.hotels.activities;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class PermissionsResultAction implements ResultCallback {

    private final HotelLandingActivity activity;

    private PermissionsResultAction(final HotelLandingActivity object) {
        activity = object;
    }

    public static ResultCallback forActivity(final HotelLandingActivity activity) {
        return new PermissionsResultAction(activity);
    }

    @Override
    public void onResult(final HashMap result) {
        activity.onPermissionsResult(result);
    }
}
