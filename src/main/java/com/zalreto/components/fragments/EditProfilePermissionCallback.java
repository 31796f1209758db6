/*
 * Permission-result callback that forwards the results map to the edit-profile fragment's
 * onPermissionResult.
 */
package com.zalreto.components.fragments;

import java.util.HashMap;

import com.zalreto.permissions.ResultCallback;

final class EditProfilePermissionCallback implements ResultCallback {
    private final EditProfileFragment fragment;

    private EditProfilePermissionCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }


    public static ResultCallback create(EditProfileFragment fragment) {
        return new EditProfilePermissionCallback(fragment);
    }

    @Override
    public void onResult(HashMap results) {
        // The HashMap is passed through as the same object, and reading its keys and values is
        // left to the fragment.
        fragment.onPermissionResult(results);
    }
}
