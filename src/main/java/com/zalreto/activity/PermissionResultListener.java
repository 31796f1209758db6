/*
 * Passes a permission result map unchanged to IntermediatePermissionActivity.onResult. create
 * wraps the activity so it can be handed out wherever a ResultCallback is expected.
 */
package com.zalreto.activity;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class PermissionResultListener implements ResultCallback {
    private final IntermediatePermissionActivity activity;

    private PermissionResultListener(IntermediatePermissionActivity activity) {
        this.activity = activity;
    }

    public static ResultCallback create(IntermediatePermissionActivity callback) {
        return new PermissionResultListener(callback);
    }

    @Override
    public void onResult(HashMap result) {
        activity.onResult(result);
    }

}
