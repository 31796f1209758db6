/*
 * Permission result callback that stores a fragment and a message when created. When the result
 * map arrives, it passes all three to OfflineDriverDetailsFragment.onPermissionResult.
 */
package com.zalreto.ui.offlinecabs;

import java.util.HashMap;

import com.zalreto.permissions.ResultCallback;

final class OfflineDriverDetailsPermissionCallback implements ResultCallback {
    private final OfflineDriverDetailsFragment fragment;
    private final String message;

    private OfflineDriverDetailsPermissionCallback(OfflineDriverDetailsFragment fragment,
            String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public static ResultCallback create(OfflineDriverDetailsFragment fragment, String message) {
        return new OfflineDriverDetailsPermissionCallback(fragment, message);
    }

    @Override
    public void onResult(HashMap result) {
        OfflineDriverDetailsFragment.onPermissionResult(fragment, message, result);
    }
}
