/*
 * RxJava action that casts each emitted item to ProfileResponse and hands it to the edit-profile
 * fragment's applyProfile.
 */
package com.zalreto.components.fragments;

import com.zalreto.landing.ProfileResponse;

final class EditProfileAddressCallback implements rx.functions.Action1 {
    private final EditProfileFragment fragment;

    private EditProfileAddressCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(EditProfileFragment fragment) {
        return new EditProfileAddressCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // An item of any other type throws ClassCastException here, while null passes the cast
        // unchanged.
        fragment.applyProfile((ProfileResponse) o);
    }
}
