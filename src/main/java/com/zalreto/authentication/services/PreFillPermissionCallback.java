/*
 * Resumes ImplicitAuth's prefill once the SMS permission request returns. Prefill data is loaded
 * in both cases, and OTP reading is enabled only if READ_SMS was granted.
 */
package com.zalreto.authentication.services;

import android.Manifest;
import android.content.pm.PackageManager;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class PreFillPermissionCallback implements ResultCallback {

    private final ImplicitAuth activity;

    private PreFillPermissionCallback(ImplicitAuth activity) {
        this.activity = activity;
    }

    public static ResultCallback create(ImplicitAuth activity) {
        return new PreFillPermissionCallback(activity);
    }

    @Override
    public void onResult(HashMap result) {
        // The result map must hold READ_SMS, because a missing entry unboxes null and throws.
        // RECEIVE_SMS is not checked.
        if ((int) result.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            activity.loadPrefillData(activity.webView, true);
        } else {
            activity.loadPrefillData(activity.webView, false);
        }
    }
}
